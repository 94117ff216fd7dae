/*
 * Maps each feed item to a view type and registers nine providers to render them. The isUsePlayer
 * flag moves video items between types 6 and 1, and video ad items between types 7 and 3.
 * Providers that can drop a row get doDislike, which removes the item at the position they report.
 */
package com.drasabex.app.news.infostream.ui.adapter

import com.drasabex.app.news.infostream.ui.adapter.provider.BdFeedAdProvider
import android.content.Context
import android.text.TextUtils
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.drasabex.app.news.infostream.business.helper.DetailActivityHelper
import com.drasabex.app.news.infostream.model.entity.TTAdData
import com.drasabex.app.news.infostream.ui.brvah.adapter.MultipleItemRvAdapter
import com.drasabex.app.news.infostream.ui.brvah.base.BaseViewHolder
import com.drasabex.app.news.infostream.util.LogUtils as LogUtil
import com.drasabex.app.news.infostream.ui.adapter.provider.VideoADProvider
import com.drasabex.app.news.infostream.ui.adapter.provider.ThreePicProvider
import com.drasabex.app.news.infostream.ui.adapter.provider.OnePicProvider
import com.drasabex.app.news.infostream.ui.adapter.provider.VideoProvider
import com.drasabex.app.news.infostream.ui.adapter.provider.VideoPlayerProvider
import com.drasabex.app.news.infostream.ui.adapter.provider.growmore.GmExpressAdItemProvider
import com.drasabex.app.news.infostream.ui.adapter.provider.NotSupportProvider
import com.drasabex.app.news.infostream.ui.adapter.provider.VideoPlayerADProvider

class NewsListAdapter(context: Context,
                      mData: List<IBasicCPUData>?,
                      mDetailActiveManager: DetailActivityHelper,
                      channelName: String,
                      isUsePlayer: Boolean)
    : MultipleItemRvAdapter<IBasicCPUData, BaseViewHolder>(mData) {

    private var data: List<IBasicCPUData>? = mData
    private var detailManager = mDetailActiveManager
    private val channelName = channelName
    private val isUsePlayer = isUsePlayer
    val context: Context = context

    init {
        finishInitialize()
    }

    companion object {}

    override fun getItemType(cpuData: IBasicCPUData): Int {
        val type = cpuData.type
        val imgs = cpuData.imageUrls
        val urls = cpuData.smallImageUrls
        // Only an item that is both typed "TTAd" and a TTAdData instance reaches this branch. It
        // gives 5 when mBdNativeExpressAd is set and 15 otherwise.
        return if (type == "TTAd" && cpuData is TTAdData) {
            if (cpuData.mBdNativeExpressAd != null) {
                5
            } else {
                15
            }
        } else if ("video" == type) {
            if (isUsePlayer) 6 else 1
        } else if ("ad" == type && !TextUtils.isEmpty(cpuData.getVUrl())) {
            if (isUsePlayer) 7 else 3
        } else if (((urls != null) && (urls.size >= 3)) || ((imgs != null && imgs.size >= 3))) {
            0
        } else if (((urls != null) && (urls.size == 1)) || (imgs != null && imgs.size == 1)) {
            2
        } else {
            -1
        }
    }

    override fun registerItemProviders() {
        mProviderDelegate.registerProvider(ThreePicProvider(context, detailManager, channelName, this::doDislike, isUsePlayer));
        mProviderDelegate.registerProvider(OnePicProvider(context, detailManager, channelName, this::doDislike, isUsePlayer));
        mProviderDelegate.registerProvider(VideoProvider(context, detailManager, channelName, isUsePlayer));
        mProviderDelegate.registerProvider(VideoPlayerProvider(context, detailManager, channelName, isUsePlayer));
        mProviderDelegate.registerProvider(VideoADProvider(context, detailManager, channelName, this::doDislike, isUsePlayer));
        mProviderDelegate.registerProvider(VideoPlayerADProvider(context, detailManager, channelName, this::doDislike));
        mProviderDelegate.registerProvider(NotSupportProvider(context, detailManager, channelName));
        // These last two providers are not given the detail helper.
        mProviderDelegate.registerProvider(GmExpressAdItemProvider(context,  channelName, this::doDislike, isUsePlayer));
        mProviderDelegate.registerProvider(BdFeedAdProvider(context,  channelName, this::doDislike, isUsePlayer));
    }
    fun getDataList() = getData()

    /**
     * The position is the one reported by the provider.
     */
    private fun doDislike(position: Int) {
        LogUtil.e("doDislike = " + position + " data size = " + getData().size);
        remove(position);
        // The item is removed before the same position is notified as changed.
        notifyItemChanged(position)
    }
}
