package com.drasabex.app.news.infostream.ui.view

/**
 * 网页加载状态回调 (CustomWebViewClient / CustomWebChromeClient 调用)。
 * IWebViewCallback 是它的另一个名字；页面加载成功 = 显示网页内容，失败 = 显示空页面。
 */
interface WebViewCallback {
    fun onPageStarted() {}
    fun onPageSuccess() {}
    fun onPageError() {}
    fun onProgressChanged(newProgress: Int) {}
}

typealias IWebViewCallback = WebViewCallback
