/*
 * Shows a push detail list in which wraps without a yilanNewsItem use header type 0 and the rest
 * use type 1. A dislike reported by the item provider removes the matching entry and refreshes the
 * whole list.
 */
package com.drasabex.app.news.infostream.ui.adapter

import android.content.Context
import com.drasabex.app.news.infostream.model.entity.YilanNewsItemWrap
import com.drasabex.app.news.infostream.ui.brvah.adapter.MultipleItemRvAdapter
import com.drasabex.app.news.infostream.ui.brvah.base.BaseViewHolder
import com.drasabex.app.news.infostream.util.LogUtils as LogUtil
import com.drasabex.app.news.infostream.ui.adapter.provider.PushDetailHeaderProvider
import com.drasabex.app.news.infostream.ui.adapter.provider.PushDetailProvider

class PushDetailFeedListAdapter(context: Context, mData: List<YilanNewsItemWrap>)
    : MultipleItemRvAdapter<YilanNewsItemWrap, BaseViewHolder>(mData) {

    private var data: List<YilanNewsItemWrap> = mData
    val context: Context = context

    init {
        finishInitialize()
    }

    override fun getItemType(t: YilanNewsItemWrap): Int {
        if (t.yilanNewsItem == null) {
            return 0;
        }
        return 1
    }

    override fun registerItemProviders() {
        mProviderDelegate.registerProvider(PushDetailHeaderProvider(context));
        // the provider's position is shifted by one against the adapter data
        mProviderDelegate.registerProvider(PushDetailProvider(context) { removeDislikedItem(it - 1) });
    }
    companion object {}

    private fun removeDislikedItem(position: Int) {
        LogUtil.e("doDislike = " + position + " data size = " + getData().size);
        remove(position);
        // This rebinds every row rather than only the removed one.
        notifyDataSetChanged();
    }
}
