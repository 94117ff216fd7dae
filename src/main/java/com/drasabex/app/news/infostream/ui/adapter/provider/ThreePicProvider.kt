/*
 * Binds a three-picture feed item from the Baidu content SDK. It picks one of two bottom dividers
 * according to isUsePlayer, loads three pictures with Glide, and registers the item's views with
 * the SDK as click targets. The SDK then reports back through the CpuNativeStatusCB object. Its
 * onNotifyPerformance turns each reported action into a Umeng ad or content event tagged with the
 * inherited getChannelMap(). All binding runs inside runCatching with no failure handler, so an
 * exception at any step ends the binding there and never reaches the caller.
 */
package com.drasabex.app.news.infostream.ui.adapter.provider

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.bumptech.glide.Glide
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

/**
 * Feed item provider with a fixed layout and view type 0. onDislike is passed on to
 * BaseNewsItemProvider, and isUsePlayer (default false) only chooses which bottom divider is
 * shown.
 */
class ThreePicProvider(
    context: Context,
    val mDetailActiveManager: DetailActiveManager,
    channelName: String,
    private val onDislike: (Int) -> Unit,
    private val isUsePlayer: Boolean = false
) : BaseNewsItemProvider(context, channelName, onDislike) {
    private val TAG = ThreePicProvider::class.java.simpleName
    override fun layout() = R.layout.cpu_item_threepics

    override fun viewType() = 0

    /**
     * Runs for each bound item. Each step is redone on every call because a recycled holder still
     * shows the previous item's pictures, divider state and registration.
     */
    override fun setData(helper: BaseViewHolder, nrAd: IBasicCPUData) {

        runCatching {
            val multiPicContainer = helper.getView<LinearLayout>(R.id.threepic_container)
            val left = helper.getView<ImageView>(R.id.image_left)
            val mid = helper.getView<ImageView>(R.id.image_mid)
            val right = helper.getView<ImageView>(R.id.image_right)


            val bottomContainer = helper.getView<View>(R.id.bottom_info_container)
            val downContainer = helper.getView<View>(R.id.download_container)
            val bottomDividerLine = helper.getView<View>(R.id.line_bottom)
            val bottomDividerLineBorder = helper.getView<View>(R.id.line_bottom_border)
            // With the player in use, the bordered divider replaces the plain one. Otherwise the
            // plain divider gets margins of 12dp on the left, top and right and 0 at the bottom.
            if (isUsePlayer){
                bottomDividerLine.gone()
                bottomDividerLineBorder.visible()
            }else{
                bottomDividerLine.visible()
                // The cast assumes line_bottom sits in a LinearLayout. Any other parent throws
                // ClassCastException, which runCatching absorbs together with the rest of the
                // binding.
                val params =
                    bottomDividerLine.layoutParams as LinearLayout.LayoutParams
                params.setMargins(
                    ViewUtils.dp2px(context, 12),
                    ViewUtils.dp2px(context, 12),
                    ViewUtils.dp2px(context, 12),
                    0
                )
                bottomDividerLineBorder.gone()
            }
            // Ads take pictures from imageUrls and other items from smallImageUrls. Either list
            // needs at least three entries: a shorter list throws at the missing index, and no
            // view gets registered for clicks.
            if (nrAd.type == "ad") {
                Glide.with(context).load(nrAd.imageUrls[0]).into(left)
                Glide.with(context).load(nrAd.imageUrls[1]).into(mid)
                Glide.with(context).load(nrAd.imageUrls[2]).into(right)
            } else {
                Glide.with(context).load(nrAd.smallImageUrls[0]).into(left)
                Glide.with(context).load(nrAd.smallImageUrls[1]).into(mid)
                Glide.with(context).load(nrAd.smallImageUrls[2]).into(right)
            }




            // Every non-null view goes into clickViews, so taps on any picture, the title, the
            // bottom bar, the download area or the picture row all count as clicks. creativeViews
            // stays empty.
            val clickViews: MutableList<View> = ArrayList()
            val creativeViews: MutableList<View> = ArrayList()


            if (left != null) {
                clickViews.add(left)
            }

            if (mid != null) {
                clickViews.add(mid)
            }
            if (right != null) {
                clickViews.add(right)
            }
            if (titleView != null) {
                clickViews.add(titleView!!)
            }
            if (bottomContainer != null) {
                clickViews.add(bottomContainer)
            }
            if (downContainer != null) {
                clickViews.add(downContainer)
            }
            if (multiPicContainer != null) {
                clickViews.add(multiPicContainer)
            }


            //第二个参数为可点击View的集合
            //第三个参数为可创意点击View集合
            nrAd.registerViewForInteraction(
                multiPicContainer,
                clickViews,
                creativeViews,
                object : IBasicCPUData.CpuNativeStatusCB {
                    // The privacy, permission and download-window callbacks only log and change no
                    // view or counter.
                    override fun onPrivacyClick() {
                        LogUtil.debug(TAG, "onPrivacyClick: ")
                    }

                    override fun onPermissionShow() {
                        LogUtil.debug(TAG, "onPermissionShow: ")
                    }

                    override fun onPermissionClose() {
                        LogUtil.debug(TAG, "onPermissionClose: ")
                    }

                    override fun onPrivacyLpClose() {
                        LogUtil.debug(TAG, "onPrivacyLpClose: ")
                    }

                    override fun onAdDownloadWindowShow() {
                        LogUtil.debug(TAG, "onAdDownloadWindowShow: ")
                    }

                    // For ads, only CLICK and IMPRESSION are counted. For content, content_exp is
                    // sent on every callback but CLICK, which sends content_click.
                    override fun onNotifyPerformance(act: String) {
                        // The hash code in the log ties each reported action to one IBasicCPUData
                        // instance.
                        LogUtil.debug(TAG, "performance: $act,nrAd.hashCode = ${nrAd.hashCode()}")
                        LogUtil.debug(TAG, "onNotifyPerformance: ${nrAd.contentClickUrl}")

                        // This is an exact string match, so any type other than "ad", null
                        // included, takes the content branch.
                        if (nrAd.type == "ad"){
                            if (act=="CLICK"){
                                LogUtil.debug(TAG, "广告点击")
                                MobclickAgent.onEvent(context, "ad_click", getChannelMap())
                            }
                            if (act=="IMPRESSION"){
                                LogUtil.debug(TAG, "广告展现")
                                MobclickAgent.onEvent(context, "ad_exp", getChannelMap())
                            }
                        }else{
                            if (act!="CLICK"){
                                LogUtil.debug(TAG, "内容展现")
                                MobclickAgent.onEvent(context, "content_exp", getChannelMap())
                            }
                            // Only a content click calls CountDownJobUtil.uploadRetrievalTime,
                            // right after its Umeng event. Ad clicks never call it.
                            if (act=="CLICK"){
                                LogUtil.debug(TAG, "内容点击")
                                MobclickAgent.onEvent(context, "content_click", getChannelMap())
                                CountDownJobUtil.uploadRetrievalTime()

                            }

                        }


                        // Only the first content attribute is read, and only for the log. A null
                        // or empty list skips it.
                        val contentAttributesList = nrAd.contentAttributesList

                        if (contentAttributesList != null && contentAttributesList.size > 0) {
                            val contentAttribute = contentAttributesList[0]
                            LogUtil.debug(TAG, "type:${nrAd.type},contentAttributesList:${contentAttribute}")
                        }




                    }

                    // Progress is set to status + 1, so status 0 sets progress 1. Nothing happens
                    // while the inherited mApdownloadTv is null.
                    override fun onAdStatusChanged(pkg: String, status: Int) {
                        LogUtil.debug(TAG, "pkg = $pkg, onAdStatusChanged: $status")
                        mApdownloadTv?.setProgress(status + 1)
                    }
                })


        }
    }


}
