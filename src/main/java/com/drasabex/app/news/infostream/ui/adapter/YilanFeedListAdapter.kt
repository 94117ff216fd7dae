/*
 * A single-type adapter in which every YlFeedResult uses view type 1 and is rendered by one feed
 * video provider, built with the context and the detail helper. The init block follows the
 * property initializers, so both values are set before finishInitialize runs.
 */
package com.drasabex.app.news.infostream.ui.adapter

import android.content.Context
import com.drasabex.app.news.infostream.business.helper.DetailActivityHelper
import com.drasabex.app.news.infostream.model.entity.YlFeedResult
import com.drasabex.app.news.infostream.ui.brvah.adapter.MultipleItemRvAdapter
import com.drasabex.app.news.infostream.ui.brvah.base.BaseViewHolder
import com.drasabex.app.news.infostream.ui.adapter.provider.YilanFeedVideoProvider as YilanFeedProvider

class YilanFeedListAdapter(context: Context,
                          mDetailActiveManager: DetailActivityHelper, mData: List<YlFeedResult>)
    : MultipleItemRvAdapter<YlFeedResult, BaseViewHolder>(mData) {

    private var detailManager: DetailActivityHelper = mDetailActiveManager
    private var data: List<YlFeedResult> = mData
    val context: Context = context

    init {
        finishInitialize()
    }

    override fun getItemType(favorite: YlFeedResult): Int {
        // The type is constant, so the item's contents never affect which provider renders it.
        return 1
    }
    companion object {

    }

    override fun registerItemProviders() {
        mProviderDelegate.registerProvider(YilanFeedProvider(context, detailManager))
    }

}
