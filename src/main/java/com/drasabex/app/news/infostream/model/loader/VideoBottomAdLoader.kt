package com.drasabex.app.news.infostream.model.loader

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.baidu.mobads.sdk.api.ExpressResponse

import com.drasabex.app.news.infostream.app.config.ad.IAdChannelConfig

/**
 * Baidu template ads under the video detail: [BdFeedTemplateAdLoader] on the config's code id,
 * the first ad rendered and handed out as its view (the container shows one ad).
 */
class VideoBottomAdLoader(private val activity: Activity, config: IAdChannelConfig) {

    private val loader = BdFeedTemplateAdLoader(activity, config.getChannelAdCodeId())

    suspend fun loadAds(): List<View> = loader.loadBaiduExpressAd().take(1).mapNotNull { ad ->
        ad.bindInteractionActivity(activity)
        ad.render()
        ad.expressAdView?.also { adView ->
            // 不感兴趣：清空底部广告位
            ad.setAdDislikeListener(object : ExpressResponse.ExpressDislikeListener {
                override fun onDislikeWindowShow() {}
                override fun onDislikeItemClick(reason: String?) {
                    (adView.parent as? ViewGroup)?.removeAllViews()
                }
                override fun onDislikeWindowClose() {}
            })
        }
    }
}
