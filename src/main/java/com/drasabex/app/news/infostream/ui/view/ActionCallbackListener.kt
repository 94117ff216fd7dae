package com.drasabex.app.news.infostream.ui.view

/**
 * Callbacks of [Pull2RefreshFrameLayout]: a refresh started (tag says from where, null = pulled
 * down), the list began or settled scrolling, more items wanted.
 */
interface ActionCallbackListener {
    fun onRefresh(tag: Any?)

    fun onLoadMore()

    /** The list began or settled scrolling. */
    fun onScrolled() {
        onScrollChanged()
    }

    fun onScrollChanged() {}
}
