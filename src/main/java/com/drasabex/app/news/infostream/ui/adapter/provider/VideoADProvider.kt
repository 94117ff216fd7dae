/*
 * Binds a video item as an ImageView thumbnail with a duration label. It formats the item's
 * duration as a clock string, loads the thumbnail with Glide, and registers the thumbnail area,
 * bottom bar and title with the Baidu content SDK as click views. SDK callbacks arrive through
 * CpuNativeStatusCB: onNotifyPerformance sends Umeng ad or content events tagged with
 * getChannelMap(), and onAdStatusChanged updates the download progress view. Binding runs in
 * runCatching with no failure handler, so an exception ends it at that step without reaching the
 * caller.
 */
package com.drasabex.app.news.infostream.ui.adapter.provider

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.business.helper.DetailActiveManager
import com.drasabex.app.news.infostream.ui.brvah.base.BaseViewHolder
import com.drasabex.app.news.infostream.util.CountDownJobUtil
import com.drasabex.app.news.mrkw.ui.adapter.provider.BaseNewsItemProvider
import com.umeng.analytics.MobclickAgent
import com.drasabex.app.news.infostream.util.LogUtils as LogUtil
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * Feed item provider for the thumbnail video layout. viewType at the end of the class returns 3.
 */
class VideoADProvider constructor(
    context: Context,
    val mdetailActiveManager: DetailActiveManager,
    channelName: String,
    private val onDislike: (Int) -> Unit,
    private val isUsePlayer: Boolean = false
) : BaseNewsItemProvider(context, channelName, onDislike) {
    var TAG = VideoADProvider::class.java.simpleName
    override fun layout(): Int = R.layout.cpu_item_video_ad_2


    override fun setData(helper: BaseViewHolder, nrAd: IBasicCPUData) {
        runCatching {
            //中间视频区域
            val videoThumbContainer = helper.getView<View>(R.id.video_container)
            val thumbIv = helper.getView<ImageView>(R.id.iv_video_thumb)
            val bottomContainer = helper.getView<View>(R.id.bottom_container)
            val durationTv = helper.getView<TextView>(R.id.tv_video_duration)

            // The code treats duration as seconds and multiplies by 1000L, so the milliseconds are
            // computed as a Long. The pattern switches at 3600: 3599 shows "59:59" and 3600 shows
            // "01:00:00".
            val duration = nrAd.duration
            val date = Date(duration * 1000L)
            val simpleDateFormat: DateFormat = SimpleDateFormat(if (duration >= 3600) "HH:mm:ss" else "mm:ss")
            // Formatting in GMT keeps the local offset out of the result, so 125 seconds shows
            // "02:05". Durations of an hour or more include the hour, so 3725 seconds shows "01:02:05".
            simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT")
            val time = simpleDateFormat.format(date)
            durationTv.text = time
            // A null thumbUrl skips loading and clears the recycled thumbnail.
            nrAd.thumbUrl?.let {
                // DiskCacheStrategy.ALL keeps both the fetched data and the decoded image on disk,
                // so rebinding the same thumbnail can be served from the cache.
                Glide.with(context).load(it)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(thumbIv)
            } ?: Glide.with(context).clear(thumbIv)


            val clickViews = ArrayList<View>()
            val creativeViews = ArrayList<View>()

            // The three views are added only when the inherited titleView exists. Otherwise the
            // thumbnail area is registered with an empty click list. creativeViews is always
            // empty.
            titleView?.let {
                clickViews.add(videoThumbContainer)
                clickViews.add(bottomContainer)
                clickViews.add(titleView!!)
            }

            //第二个参数为可点击View的集合
            //第三个参数为可创意点击View集合
            nrAd.registerViewForInteraction(
                videoThumbContainer,
                clickViews,
                creativeViews,
                object : IBasicCPUData.CpuNativeStatusCB {
                    // The privacy, permission and download-window callbacks only log.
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

                    // For content items, every callback but CLICK sends content_exp, and a CLICK
                    // sends content_click and the retrieval time.
                    override fun onNotifyPerformance(act: String?) {
                        // act is nullable. A null act is not "CLICK", so a content item sends
                        // content_exp for it.
                        LogUtil.debug(TAG, "performance: $act,nrAd.hashCode = ${nrAd.hashCode()}")
                        LogUtil.debug(TAG, "onNotifyPerformance: ${nrAd.contentClickUrl}")

                        val contentAttributesList = nrAd.contentAttributesList
                        // Any type other than exactly "ad", null included, goes to the content
                        // branch. For ads, actions other than "CLICK" and "IMPRESSION" send
                        // nothing.
                        if (nrAd.type == "ad"){
                            if (act=="CLICK"){
                                MobclickAgent.onEvent(context, "ad_click", getChannelMap())
                            }
                            if (act=="IMPRESSION"){
                                MobclickAgent.onEvent(context, "ad_exp", getChannelMap())
                            }
                        }else{
                            if (act!="CLICK"){
                                LogUtil.debug(TAG, "内容展现")
                                MobclickAgent.onEvent(context, "content_exp", getChannelMap())
                            }
                            if (act=="CLICK"){
                                LogUtil.debug(TAG, "内容点击")
                                MobclickAgent.onEvent(context, "content_click", getChannelMap())
                                CountDownJobUtil.uploadRetrievalTime()
                            }

                        }

                        // Only the first attribute is logged. A null or empty list logs nothing.
                        if (contentAttributesList != null && contentAttributesList.size > 0) {
                            val contentAttribute = contentAttributesList[0]
                            LogUtil.debug(TAG, "type:${nrAd.type},contentAttributesList:${contentAttribute}")
                        }
                    }

                    // Progress is status + 1, so status 0 sets 1. A null mApdownloadTv skips the
                    // update.
                    override fun onAdStatusChanged(pkg: String?, status: Int) {
                        LogUtil.debug(TAG, "pkg = $pkg, onAdStatusChanged: $status")
                        mApdownloadTv?.setProgress(status + 1)

                    }
                })


        }

    }

    override fun viewType(): Int {
        return 3
    }


}
