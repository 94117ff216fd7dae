/*
 * A WebView that reports each of its lifecycle and navigation events to WebViewLifecycleHooks
 * before running the normal WebView behaviour: construction, destroy, goBack, both loadUrl
 * overloads, attachment to a window and reload.
 */
package com.android.ttcjpaysdk.base.h5;

import android.content.Context;
import android.webkit.WebView;

import com.bytedance.sdk.empay.proguard.webview.WebViewLifecycleHooks;

import java.util.Map;

public class CJPayWebView extends WebView {

    public CJPayWebView(Context context) {
        super(context);
        init();
    }

    private void init() {
        WebViewLifecycleHooks.onInit(this);
    }

    @Override
    public void destroy() {
        // The hook runs before super.destroy, while the view is still usable.
        WebViewLifecycleHooks.onDestroy(this);
        super.destroy();
    }

    @Override
    public void goBack() {
        WebViewLifecycleHooks.onGoBack(this);
        super.goBack();
    }

    @Override
    public void loadUrl(String url) {
        WebViewLifecycleHooks.onLoadUrl(this, url);
        super.loadUrl(url);
    }

    @Override
    protected void onAttachedToWindow() {
        WebViewLifecycleHooks.onAttachedToWindow(this);
        super.onAttachedToWindow();
    }

    @Override
    public void reload() {
        WebViewLifecycleHooks.onReload(this);
        super.reload();
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        // Only the URL reaches the hook; the extra headers go straight to WebView.
        WebViewLifecycleHooks.onLoadUrl(this, url);
        super.loadUrl(url, additionalHttpHeaders);
    }

}
