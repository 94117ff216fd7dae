/*
 * Uses the platform webViewStyle by default and enables nested scrolling in init, so views built
 * from code and from XML both get it.
 */
package com.drasabex.app.news.kb.search

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * 搜索结果页的 WebView，开启嵌套滚动以便放在可滚动的父布局中
 */
class EasyNestedWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle
) : WebView(context, attrs, defStyleAttr) {

    init {
        isNestedScrollingEnabled = true
    }
}
