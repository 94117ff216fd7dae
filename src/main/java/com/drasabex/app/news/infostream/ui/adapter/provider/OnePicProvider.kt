/*
 * Binds a one-image feed item from the Baidu CPU SDK and wires up its exposure and click
 * reporting. setData chooses between two bottom dividers based on isUsePlayer, loads the first
 * image, and then registers the title view with the SDK. The SDK later calls the anonymous
 * CpuNativeStatusCB, which maps each action to a Umeng event with getChannelMap attributes. The
 * provider uses view type 2, and onDislike is handed to the base provider.
 */
package com.drasabex.app.news.infostream.ui.adapter.provider

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.baidu.mobads.sdk.api.IBasicCPUData
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.business.helper.DetailActiveManager
import com.drasabex.app.news.infostream.ui.brvah.base.BaseViewHolder
import com.drasabex.app.news.infostream.util.CountDownJobUtil
import com.drasabex.app.news.infostream.util.ViewUtils
import com.drasabex.app.news.infostream.util.gone
import com.drasabex.app.news.infostream.util.visible
import com.drasabex.app.news.mrkw.ui.adapter.provider.BaseNewsItemProvider
import com.umeng.analytics.MobclickAgent

import com.drasabex.app.news.infostream.util.LogUtils as LogUtil

class OnePicProvider(
    context: Context,
    val mdetailActiveManager: DetailActiveManager,
    channelName: String,
    private val  onDislike: (Int) -> Unit,
    private val isUsePlayer: Boolean = false
) :
    BaseNewsItemProvider(context, channelName, onDislike) {

    /**
     * Log tag for every debug line written by the SDK callbacks below.
     */
    var TAG: String? = OnePicProvider::class.java.simpleName

    override fun layout() = R.layout.cpu_item_onepic

    override fun setData(helper: BaseViewHolder, nrAd: IBasicCPUData) {
        // Everything runs inside runCatching. An empty image list makes get(0) throw, which skips
        // both the image load and the SDK registration for that row without crashing.
        kotlin.runCatching {
            val titleView = helper.getView<View>(R.id.top_text_view)
            val imageView = helper.getView<ImageView>(R.id.image_cc)
            val bottomView = helper.getView<View>(R.id.line_bottom)
            val bottomBorderView = helper.getView<View>(R.id.line_bottom_border)
            // With the player, the plain divider is hidden and the bordered one is shown.
            // Otherwise the plain divider gets 12 dp left, top and right margins and no bottom
            // margin.
            if (isUsePlayer) {
                gone(bottomView)
                visible(bottomBorderView)
            } else {
                visible(bottomView)
                val params = bottomView.layoutParams as LinearLayout.LayoutParams
                params.setMargins(
                    ViewUtils.dp2px(context, 12),
                    ViewUtils.dp2px(context, 12),
                    ViewUtils.dp2px(context, 12), 0
                )
                gone(bottomBorderView)
            }
            // Ads load the first entry of imageUrls with full disk caching; other content loads
            // the first small image with Glide's default caching.
            if (nrAd.type == "ad") {
                Glide.with(context).load(nrAd.imageUrls.get(0) as String)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView!!)
            } else {
                Glide.with(context).load(nrAd.smallImageUrls.get(0) as String)
                    .into(imageView!!)
            }
            // The title is the only registered click view, and the creative list stays empty.
            val clickViews: MutableList<View>? = ArrayList()
            val creativeViews: MutableList<View>? = ArrayList()
            clickViews!!.add(titleView!!)
            //上报Impression
            nrAd.registerViewForInteraction(titleView, clickViews, creativeViews, object :
                IBasicCPUData.CpuNativeStatusCB {
                override fun onNotifyPerformance(action: String) {
                    LogUtil.debug(
                        TAG,
                        "performance: " + action + ",nrAd.hashCode = " + nrAd.hashCode()
                    )
                    LogUtil.debug(
                        TAG,
                        "onNotifyPerformance: " + nrAd.contentClickUrl
                    )
                    // For ads, any action other than CLICK or IMPRESSION sends no event. For
                    // content, IMPRESSION sends only content_exp, while CLICK sends content_click
                    // and then calls CountDownJobUtil.uploadRetrievalTime.
                    if (nrAd.type.equals("ad")) {
                        //广告：如果action为CLICK, 那么上报ad_click；
                        //如果action为 IMPRESSION, 那么上报ad_exp;
                        if (action == "CLICK") {
                            MobclickAgent.onEvent(context, "ad_click", getChannelMap())
                        }
                        if (action == "IMPRESSION") {
                            MobclickAgent.onEvent(context, "ad_exp", getChannelMap())
                        }
                    } else {
                        //内容：上报content_exp;
                        //如果action为CLICK，则认为是内容点击，需要计时，并上报content_click;
                        // Content exposure is reported for every callback action but a click.
                        if (action != "CLICK") {
                            LogUtil.debug(TAG, "内容展现")
                            MobclickAgent.onEvent(context, "content_exp", getChannelMap())
                        }
                        if (action == "CLICK") {
                            LogUtil.debug(TAG, "内容点击")
                            MobclickAgent.onEvent(context, "content_click", getChannelMap())
                            CountDownJobUtil.uploadRetrievalTime()
                        }
                    }
                    // Only the first content attribute is logged, and only when the list is not
                    // empty.
                    val contentAttributesList: List<Int> = nrAd.contentAttributesList
                    if (contentAttributesList.isNotEmpty()) {
                        val contentAttribute = contentAttributesList[0]
                        LogUtil.debug(
                            TAG,
                            "type:" + nrAd.type + ",contentAttributesList:" + contentAttribute
                                .toInt()
                        )
                    }
                }

                override fun onPermissionClose() {
                    LogUtil.debug(TAG, "onPermissionClose: ")
                }

                override fun onPermissionShow() {
                    LogUtil.debug(TAG, "onPermissionShow: ")
                }

                override fun onPrivacyLpClose() {
                    LogUtil.debug(TAG, "onPrivacyLpClose: ")
                }

                override fun onPrivacyClick() {
                    LogUtil.debug(TAG, "onPrivacyClick: ")
                }

                override fun onAdStatusChanged(pkg: String, i: Int) {
                    LogUtil.debug(TAG, "pkg = $pkg, onAdStatusChanged: $i")
                    // mApdownloadTv's progress is the reported status plus one, so status 0 sets
                    // 1. The ?. call skips this when mApdownloadTv is null.
                    mApdownloadTv?.setProgress(i + 1)
                }

                override fun onAdDownloadWindowShow() {
                    LogUtil.debug(TAG, "onAdDownloadWindowShow: ")
                }
            })
        }
    }

    override fun viewType(): Int {
        return 2
    }
}
