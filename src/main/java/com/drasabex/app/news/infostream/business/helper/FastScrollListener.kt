/*
 * Calls onLoadMore when a downward scroll leaves the last adapter item fully visible. Upward or
 * zero scrolls, a missing or empty adapter, and unknown layout managers never trigger it.
 */
package com.drasabex.app.news.infostream.business.helper

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * 列表向下滚动到最后一项完整可见时，回调加载更多
 */
class FastScrollListener(private val onLoadMore: () -> Unit) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0) return
        val itemCount = recyclerView.adapter?.itemCount ?: return
        if (itemCount == 0) return
        // For a staggered grid, the largest fully visible position across all spans is used; -1
        // means none.
        val last = when (val lm = recyclerView.layoutManager) {
            is LinearLayoutManager -> lm.findLastCompletelyVisibleItemPosition()
            is StaggeredGridLayoutManager -> lm.findLastCompletelyVisibleItemPositions(null).maxOrNull() ?: -1
            else -> -1
        }
        // With 20 items this fires once position 19 is fully visible, and it fires again on each
        // further downward scroll event.
        if (last >= itemCount - 1) {
            onLoadMore()
        }
    }
}
