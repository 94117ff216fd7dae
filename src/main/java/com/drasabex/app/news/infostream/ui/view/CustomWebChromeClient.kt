/*
 * Forwards each WebView loading-progress change, after the default handling, to the optional
 * IWebViewCallback; with no callback nothing is forwarded.
 */
package com.drasabex.app.news.infostream.ui.view

import android.webkit.WebChromeClient
import android.webkit.WebView

class CustomWebChromeClient(private val callback: IWebViewCallback? = null) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        callback?.onProgressChanged(newProgress)
    }
}
