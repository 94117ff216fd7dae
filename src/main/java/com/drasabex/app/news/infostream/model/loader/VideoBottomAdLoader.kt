package com.drasabex.app.news.infostream.model.loader

import android.app.Activity
import android.view.View

import com.drasabex.app.news.infostream.app.config.ad.IAdChannelConfig

/**
 * Baidu template ads under the video detail: [BdFeedTemplateAdLoader] on the config's code id,
 * each ad rendered and handed out as its view.
 */
class VideoBottomAdLoader(private val activity: Activity, config: IAdChannelConfig) {

    private val loader = BdFeedTemplateAdLoader(activity, config.getChannelAdCodeId())

    suspend fun loadAds(): List<View> = loader.loadBaiduExpressAd().mapNotNull { ad ->
        ad.bindInteractionActivity(activity)
        ad.render()
        ad.expressAdView
    }
}
