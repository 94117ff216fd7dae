// Stand-in for the TT cashier SDK (com.android.ttcjpaysdk): hooks around its WebView's life; nothing is watched here.
package com.bytedance.sdk.empay.proguard.webview

import android.webkit.WebView

object WebViewLifecycleHooks {
    @JvmStatic fun onInit(webView: WebView) {}
    @JvmStatic fun onDestroy(webView: WebView) {}
    @JvmStatic fun onGoBack(webView: WebView) {}
    @JvmStatic fun onAttachedToWindow(webView: WebView) {}
    @JvmStatic fun onReload(webView: WebView) {}
    @JvmStatic fun onLoadUrl(webView: WebView, url: String?) {}
}
