package com.drasabex.app.news.infostream.model.loader

import android.app.Activity

import com.baidu.mobads.sdk.api.NativeResponse
import com.drasabex.app.news.infostream.app.config.ad.IAdChannelConfig

/**
 * Self-rendered Baidu feed ads for the video detail list: [BdFeedCustomAdLoader] on the config's
 * code id.
 */
class NativeAdLoader(activity: Activity, config: IAdChannelConfig) {

    private val loader = BdFeedCustomAdLoader(activity, config.getChannelAdCodeId())

    suspend fun loadAds(): List<NativeResponse> = loader.loadFeedAd()
}
