/*
 * Binds an ad row of the related-video list by moving the wrap's Baidu express ad view into the
 * row's container.
 */
package com.drasabex.app.news.infostream.ui.adapter.provider

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.model.entity.YilanNewsItemWrap
import com.drasabex.app.news.infostream.ui.brvah.base.BaseViewHolder

/**
 * Ad row (view type 0) of the related-video list: puts the wrap's Baidu express ad view into
 * `fl_container`, rendering it once.
 */
class PushDetailHeaderProvider(context: Context) : BaseCustomNewsItemProvider(context) {

    override fun viewType(): Int = 0

    override fun layout(): Int = R.layout.feed_custom_news_ad_item

    override fun setData(helper: BaseViewHolder, nrAd: YilanNewsItemWrap) {
        val container = helper.getView<FrameLayout>(R.id.fl_container)
        val ad = nrAd.ad ?: return
        // The flag lives on the wrap, not the holder, so render runs once per item even when
        // recycled rows rebind it.
        if (!nrAd.isRender) {
            ad.render()
            nrAd.isRender = true
        }
        val adView = ad.expressAdView ?: return
        // Already shown in this container: nothing to do, and no remove and re-add.
        if (adView.parent === container) return
        (adView.parent as? ViewGroup)?.removeView(adView)
        container.removeAllViews()
        container.addView(adView)
    }
}
