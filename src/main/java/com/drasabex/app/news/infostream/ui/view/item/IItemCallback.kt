/*
 * Four callbacks through which the presenter reports ad failure, a load-more batch, a refreshed
 * batch, or a request for the top refresh indicator.
 */
package com.drasabex.app.news.infostream.ui.view.item

import com.baidu.mobads.sdk.api.IBasicCPUData

/** What [InfoStreamItemPresenter] tells its page. */
interface IItemCallback {
    fun onAdError()

    fun onAdLoadMore(list: MutableList<IBasicCPUData>)

    fun onAdRefresh(list: MutableList<IBasicCPUData>)

    fun showTopRefresh()
}
