package com.drasabex.app.news.infostream.ui.view

import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll listener of the feed list that hands every event to [delegate].
 */
class CustomRecyclerOnScrollListener(
    private val recyclerView: RecyclerView,
    private val delegate: RecyclerView.OnScrollListener
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        delegate.onScrollStateChanged(recyclerView, newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        delegate.onScrolled(recyclerView, dx, dy)
    }
}
