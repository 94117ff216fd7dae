package com.drasabex.app.news.infostream.ui.view.item

import com.baidu.mobads.sdk.api.IBasicCPUData

/** What [StreamController] tells its feed page. */
interface StreamCallback {
    /** Nothing came (no data or no network). */
    fun onEmpty()

    /** Show the first refresh of the page. */
    fun loadFirstPage()

    /** A refresh brought these items. */
    fun refreshData(list: List<IBasicCPUData>?)

    /** A load-more brought these items. */
    fun loadMoreData(list: List<IBasicCPUData>?)
}
