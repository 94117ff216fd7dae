/*
 * A WebView that sets up its own settings and cookie policy, then installs a CustomWebViewClient
 * and a CustomWebChromeClient. Both clients get the callback value held at construction, so
 * reassigning callback later does not reach clients that are already built. Settings are applied
 * before the clients are attached.
 */
package com.drasabex.app.news.infostream.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView

class CustomWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var callback: WebViewCallback? = null
) : WebView(context, attrs) {

    /**
     * Kept as a field so callers can reach the same client instance that is installed as
     * webViewClient.
     */
    var customWebViewClient: CustomWebViewClient

    init {
        initWebSettings()
        customWebViewClient = CustomWebViewClient(context, callback)
        webViewClient = customWebViewClient
        webChromeClient = CustomWebChromeClient(callback)
    }


    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebSettings() {
        // getDir creates the private "database" directory if needed; its path is used only as the
        // geolocation database path below.
        val appCachePath = context.getDir("database", Context.MODE_PRIVATE).path
        val settings = settings
        settings.javaScriptEnabled = true
        settings.databaseEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.setSupportZoom(true)
        // 设置出现缩放工具 是否使用
        settings.builtInZoomControls = true
        // 隐藏缩放按钮
        settings.displayZoomControls = false
        settings.domStorageEnabled = true
        settings.setGeolocationEnabled(true)
        // 设置数据库路径
        settings.setGeolocationDatabasePath(appCachePath)
        settings.pluginState = WebSettings.PluginState.ON
        // 应用可以有缓存
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        // 不需要设置手势播放视频
        // 这个配置确保视频加载以后，可以自动播放
        settings.mediaPlaybackRequiresUserGesture = false
        //设置是否允许webview使用File协议
        settings.allowFileAccess = true
        settings.allowFileAccessFromFileURLs = false
        settings.allowUniversalAccessFromFileURLs = false
        //设置默认编码
        settings.defaultTextEncodingName = "utf-8"
        settings.setSupportZoom(true)
        //允许HTTPS页面加载HTTP图片、媒体等混合内容，脚本等主动内容仍需HTTPS
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // Third-party cookies are accepted for this view only, while the file-scheme cookie
        // setting on the next line is static and applies to the whole app.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
        CookieManager.setAcceptFileSchemeCookies(true)
        CookieManager.getInstance().setAcceptCookie(true)
        // safeBrowsingEnabled exists only from API 26, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            settings.safeBrowsingEnabled = false
        }
    }
}
