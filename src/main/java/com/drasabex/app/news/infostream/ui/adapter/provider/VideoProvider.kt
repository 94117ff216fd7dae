/*
 * Binds one video feed item from an IBasicCPUData object into a reused view holder, all inside one
 * runCatching block. setData styles the header and formats the duration. It then shows either an
 * inline StateListeningJzvdStd player or a static thumbnail with a play icon, depending on
 * isUsePlayer, and loads the cover through Glide into whichever one is shown. Last, it registers
 * the clickable views with the data object and turns its performance callbacks into analytics
 * events, split by whether the item is an ad or content.
 */
package com.drasabex.app.news.infostream.ui.adapter.provider

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.business.helper.DetailActiveManager
import com.drasabex.app.news.infostream.ui.brvah.base.BaseViewHolder
import com.drasabex.app.news.infostream.ui.view.video.StateListeningJzvdStd
import com.drasabex.app.news.infostream.util.CountDownJobUtil
import com.drasabex.app.news.infostream.util.gone
import com.drasabex.app.news.mrkw.ui.adapter.provider.BaseNewsItemProvider
import com.umeng.analytics.MobclickAgent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import com.drasabex.app.news.infostream.util.LogUtils.debug as logd
import com.drasabex.app.news.infostream.util.LogUtils.e as loge

/**
 * Feed item provider for video content, either played inline or shown as a thumbnail.
 */
class VideoProvider(
    context: Context,
    val mDetailActiveManager: DetailActiveManager,
    channelName: String,
    private val isUsePlayer: Boolean = false
) :
    BaseNewsItemProvider(context, channelName) {


    override fun layout() = R.layout.cpu_item_video3


    @SuppressLint("SetTextI18n", "CheckResult")
    override fun setData(helper: BaseViewHolder, nrAd: IBasicCPUData) {
        // Any exception thrown while binding lands in onFailure and is only logged, so views
        // already changed keep their new state while later steps of the bind never run.
        runCatching {
            val container = helper.getView<View>(R.id.video_container)
            val ivVideoThumb = helper.getView<ImageView>(R.id.iv_video_thumb)
            val ivVideoPlayIcon = helper.getView<ImageView>(R.id.iv_video_play_icon)
            val jzVideo = helper.getView<StateListeningJzvdStd>(R.id.jz_video)
            val cardJzvd = helper.getView<View>(R.id.card_jzvd)
            val textView = helper.getView<View>(R.id.textView)
            val ccc = helper.getView<View>(R.id.ccc)
            val tvVideoDuration = helper.getView<TextView>(R.id.tv_video_duration)
            val bottomContainer = helper.getView<View>(R.id.bottom_container)
            val clarity = helper.getView<View>(R.id.clarity)
            val title = helper.getView<TextView>(R.id.title)
            val layoutTop = helper.getView<View>(R.id.layout_top)
            // This header styling runs on every bind, so a reused holder always ends up with a
            // hidden clarity view, a 24dip title and the title background.
            clarity.gone()
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
            layoutTop.setBackgroundResource(R.drawable.ic_video_title_bg)
            // Assigning through the layoutParams setter, rather than only changing the object in
            // place, makes the view request a new layout for the WRAP_CONTENT height.
            layoutTop.layoutParams = layoutTop.layoutParams.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // Duration is in seconds and Date needs milliseconds. For example, 95 s becomes 95000
            // ms and shows as "01:35". An hour or more adds the hour, so 3725 s shows as "01:02:05".
            val videoDurationLong = nrAd.duration * 1000L
            val date = Date(videoDurationLong)
            val sdf = SimpleDateFormat(if (nrAd.duration >= 3600) "HH:mm:ss" else "mm:ss")
            // Formatting in GMT makes the pattern read elapsed time from the epoch; in a local
            // zone with a half-hour offset, 95 s would show as 31:35 instead of 01:35.
            sdf.timeZone = TimeZone.getTimeZone("GMT")
            val result = sdf.format(date)
            tvVideoDuration.text = result

            // Player mode shows the player card and hides the text view, the ccc view and the play
            // icon; thumbnail mode shows exactly the opposite set.
            if (isUsePlayer) {
                cardJzvd.visibility = View.VISIBLE
                textView.visibility = View.GONE
                ccc.visibility = View.GONE
                // setUp receives this item's video URL and title on each bind, and a new
                // VideoStateChangeListener instance is attached each time.
                jzVideo.setUp(nrAd.vUrl, nrAd.title)
                jzVideo.setVideoStateChangeListener(VideoStateChangeListener())
                ivVideoPlayIcon.visibility = View.GONE
            } else {
                textView.visibility = View.VISIBLE
                cardJzvd.visibility = View.GONE
                ivVideoPlayIcon.visibility = View.VISIBLE
                ccc.visibility = View.VISIBLE
            }

            // A null thumbUrl clears the same target that would have been loaded, so it does not
            // keep an image left from an earlier bind of the reused view.
            nrAd.thumbUrl?.let {
                if (isUsePlayer) {
                    Glide.with(mContext).load(it).into(jzVideo.posterImageView)
                } else {
                    // Thumbnail mode caches both the source and the decoded image on disk through
                    // DiskCacheStrategy.ALL, while the poster load above uses Glide's default
                    // strategy.
                    Glide.with(context)
                        .load(it)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(ivVideoThumb)
                }

            } ?: Glide.with(context).clear(if (isUsePlayer) jzVideo.posterImageView else ivVideoThumb)

            // Clicks on the container, the thumbnail, the bottom container and titleView, when it
            // is not null, are all handed to the data object for interaction tracking.
            val clickViewList = ArrayList<View>()
            val creativeViewList = ArrayList<View>()
            clickViewList.add(container)
            clickViewList.add(ivVideoThumb)
            clickViewList.add(bottomContainer)
            titleView?.let { clickViewList.add(it) }

            // Register the clickable views and listen for ad/content status callbacks
            nrAd.registerViewForInteraction(container, clickViewList, creativeViewList, object : IBasicCPUData.CpuNativeStatusCB {
                override fun onAdStatusChanged(pkg: String, status: Int) {
                    logd(TAG, "pkg = $pkg, onAdStatusChanged: $status")
                    // The status is shifted up by one before it reaches setProgress, so status 0
                    // arrives as 1; nothing happens when mApdownloadTv is null.
                    mApdownloadTv?.setProgress(status + 1)
                }

                override fun onPermissionShow() {
                    logd(TAG, "onPermissionShow: ")
                }

                override fun onNotifyPerformance(act: String) {
                    logd(TAG, "performance: $act,nrAd.hashCode = ${nrAd.hashCode()}")
                    logd(TAG, "onNotifyPerformance: ${nrAd.contentClickUrl}")
                    val contentAttributesList = nrAd.contentAttributesList
                    val type = nrAd.type
                    // Only an exact type of "ad" takes this branch, and any other type, null
                    // included, is treated as content. For ads, only CLICK and IMPRESSION send
                    // events; every other act is just logged.
                    if (type == "ad") {
                        if (act == "CLICK") {
                            MobclickAgent.onEvent(
                                context,
                                "ad_click",
                                getChannelMap()
                            )
                        }

                        if (act == "IMPRESSION") {
                            MobclickAgent.onEvent(
                                context,
                                "ad_exp",
                                getChannelMap()
                            )
                        }
                    } else {
                        // The content exposure event fires for every non-ad action except CLICK.
                        if (act != "CLICK") {
                            logd(TAG, "内容展现")
                            MobclickAgent.onEvent(
                                context,
                                "content_exp",
                                getChannelMap()
                            )
                        }
                        if (act == "CLICK") {
                            logd(TAG, "内容点击")
                            MobclickAgent.onEvent(
                                context,
                                "content_click",
                                getChannelMap()
                            )
                            // Content clicks are the only path in these callbacks that reaches
                            // CountDownJobUtil, and it runs after the content_click event is sent.
                            CountDownJobUtil.uploadRetrievalTime()
                        }
                    }
                    // Only the first content attribute is read, and only for the log line; a null
                    // or empty list skips it.
                    if (contentAttributesList != null && contentAttributesList.size > 0) {
                        val integer = contentAttributesList[0]
                        logd(TAG, "type:" + nrAd.type + ",contentAttributesList:" + integer)
                    }
                }

                override fun onAdDownloadWindowShow() {
                    logd(TAG, "onAdDownloadWindowShow: ")
                }

                override fun onPrivacyLpClose() {
                    logd(TAG, "onPrivacyLpClose: ")
                }

                override fun onPermissionClose() {
                    logd(TAG, "onPermissionClose: ")
                }

                override fun onPrivacyClick() {
                    logd(TAG, "onPrivacyClick: ")
                }

            })
        }.onFailure {
            loge(it)
        }

    }


    override fun viewType() = 1

    /**
     * Tag for each logd call in this class, taken from the class's simple name.
     */
    var TAG = VideoProvider::class.java.simpleName
}
