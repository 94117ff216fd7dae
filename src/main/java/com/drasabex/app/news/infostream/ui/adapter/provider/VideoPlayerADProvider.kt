/*
 * Binds one video row of a feed to an IBasicCPUData item. It fills the title, a duration badge and
 * a thumbnail, sets up a muted inline player, and registers the row with the SDK for clicks. The
 * player's state listener shows the thumbnail and duration whenever playback is not running and
 * hides them while it plays. SDK callbacks forward download status to the base provider's
 * mApdownloadTv and send Umeng events chosen by the item's type and the reported action.
 */
package com.drasabex.app.news.infostream.ui.adapter.provider

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.business.helper.DetailActiveManager
import com.drasabex.app.news.infostream.business.font.FontSizeUtil
import com.drasabex.app.news.infostream.ui.brvah.base.BaseViewHolder
import com.drasabex.app.news.infostream.ui.view.video.StateListeningJzvdStd
import com.drasabex.app.news.infostream.util.CountDownJobUtil
import com.drasabex.app.news.infostream.util.gone
import com.drasabex.app.news.infostream.util.visible
import com.drasabex.app.news.mrkw.ui.adapter.provider.BaseNewsItemProvider
import com.umeng.analytics.MobclickAgent
import com.drasabex.app.news.infostream.util.LogUtils as LogUtil
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.TimeZone

/**
 * Passes context, channel name and onDislike to BaseNewsItemProvider. The context read in setData
 * is the inherited one, because a constructor parameter without val or var is not visible inside
 * member functions.
 */
class VideoPlayerADProvider(
    context: Context,
    val mdetailActiveManager: DetailActiveManager,
    channelName: String,
    private val onDislike: (Int) -> Unit,
    private val isUsePlayer: Boolean = false
) : BaseNewsItemProvider(context, channelName, onDislike) {
    /**
     * setData finds every view by id in this layout, so an id renamed here has to be renamed in
     * setData too.
     */
    override fun layout(): Int {
        return R.layout.cpu_item_video_player_ad_2
    }

    /**
     * Returns 7, a different value from the 6 that VideoPlayerProvider returns for its rows.
     */
    override fun viewType(): Int = 7

    /**
     * Log tag for every debug line below; it holds the simple class name, VideoPlayerADProvider.
     */
    var TAG: String? = VideoPlayerADProvider::class.java.simpleName

    override fun setData(helper: BaseViewHolder, nrAd: IBasicCPUData) {
        // Any exception during binding is caught and handed to LogUtil.error, so one bad item leaves its row
        // partly bound instead of failing the whole list.
        runCatching {
            // The holder is reused across items, so each text, image, listener and click
            // registration below is set again on every bind; anything skipped would keep the
            // previous item's value.
            val viewClick = helper.getView<View>(R.id.view_click)
            val videoContainer = helper.getView<View>(R.id.video_container)
            val ivVideoThumb = helper.getView<ImageView>(R.id.iv_video_thumb)
            val bottomContainer = helper.getView<View>(R.id.bottom_container)
            val tvVideoDuration = helper.getView<TextView>(R.id.tv_video_duration)
            val titleView = helper.getView<TextView>(R.id.textView2)
            val mJzVideo = helper.getView<StateListeningJzvdStd>(R.id.jz_video)

            titleView.setTextColor(Color.WHITE)

            // The size is read from FontSizeUtil on each bind and applied in sp, so a changed
            // default reaches a row the next time it binds.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontSizeUtil.getDefaultSize().toFloat());
            val second = nrAd.duration
            // duration is in seconds. Formatting it as mm:ss in GMT keeps the device offset out.
            // For example, 125 s shows as 02:05; an hour or more adds the hour.
            val date = Date(second * 1000L)
            // Only at 3600 s or more does the pattern gain hours: 3725 s gives 01:02:05, while
            // 3599 s gives 59:59.
            var sdf = SimpleDateFormat(if (second >= 3600) "HH:mm:ss" else "mm:ss")
            val timeZone = TimeZone.getTimeZone("GMT")
            sdf.timeZone = timeZone
            val format = sdf.format(date)
            tvVideoDuration.text = format
            mJzVideo.setUp(nrAd.vUrl, nrAd.title)
            // Three of the four states show the thumbnail and duration again; only onStatePlaying
            // hides them, so the cover comes back as soon as playback pauses, completes or resets.
            mJzVideo.setVideoStateChangeListener(object :
                StateListeningJzvdStd.IVideoStateChangeListener {
                override fun onCompletion() {
                    ivVideoThumb.visible()
                    tvVideoDuration.visible()
                }

                override fun onStateNormal() {
                    ivVideoThumb.visible()
                    tvVideoDuration.visible()
                }

                override fun onStatePause() {
                    ivVideoThumb.visible()
                    tvVideoDuration.visible()
                }

                override fun onStatePlaying() {
                    runCatching {
                        // Playback is always forced muted. A failure to mute goes to LogUtil.error and does
                        // not stop the overlays from hiding below.
                        mJzVideo.setMute(true)
                    }.onFailure {
                        LogUtil.error("mJzVideo.setMute error = ${it.message}")
                    }
                    ivVideoThumb.gone()
                    tvVideoDuration.gone()
                }
            })
            titleView.text = nrAd.title
            // With a URL, Glide loads it into the thumbnail and keeps every cached form on disk;
            // with none, clear cancels any pending load so a recycled row does not show the
            // previous item's image.
            nrAd.thumbUrl?.let {
                Glide.with(context).load(it).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivVideoThumb)
            } ?: Glide.with(context).clear(ivVideoThumb)
            // Four views take clicks: the click overlay, the video container, the bottom bar and
            // the title. The creative click list stays empty.
            val clickViews: MutableList<View> = ArrayList()
            val creativeClickViews: MutableList<View> = ArrayList()
            clickViews.add(viewClick)
            clickViews.add(videoContainer)
            clickViews.add(bottomContainer)

            clickViews.add(titleView)
            // The SDK gets the video container as the ad's root view, the click lists above and
            // the callback object below, through which it later reports status and performance.
            nrAd.registerViewForInteraction(
                videoContainer,
                clickViews,
                creativeClickViews,
                object : IBasicCPUData.CpuNativeStatusCB {
                    override fun onAdStatusChanged(pkg: String?, status: Int) {
                        LogUtil.debug(TAG, "pkg = $pkg, onAdStatusChanged: $status")
                        // The status is shifted up by one before it becomes progress, so status 0
                        // shows as 1; nothing happens when the inherited mApdownloadTv is null.
                        mApdownloadTv?.setProgress(status + 1)
                    }

                    override fun onNotifyPerformance(act: String?) {
                        LogUtil.debug(TAG, "performance: $act,nrAd.hashCode = ${nrAd.hashCode()}")
                        LogUtil.debug(TAG, "onNotifyPerformance: ${nrAd.contentClickUrl}")
                        val integers = nrAd.contentAttributesList
                        // For type "ad", clicks and impressions are counted separately. Any other
                        // type counts a content exposure on every callback but CLICK, and a content
                        // click uploads the retrieval time.
                        if (nrAd.type == "ad") {
                            // Worked cases: type ad with IMPRESSION sends ad_exp; type ad with any
                            // act other than CLICK or IMPRESSION sends nothing; a non-ad CLICK
                            // sends no Umeng event but uploads the retrieval time.
                            if (act == "CLICK") {
                                MobclickAgent.onEvent(context, "ad_click", getChannelMap())
                            }
                            if (act == "IMPRESSION") {
                                MobclickAgent.onEvent(context, "ad_exp", getChannelMap())
                            }
                        } else {
                            if (act != "CLICK") {
                                LogUtil.debug(TAG, "内容展现")
                                MobclickAgent.onEvent(context, "content_exp", getChannelMap())
                            }
                            if (act == "CLICK") {
                                LogUtil.debug(TAG, "内容点击")
                                //上传打开捞取时
                                CountDownJobUtil.uploadRetrievalTime()
                            }
                        }
                        // Only the first content attribute is logged; a null or empty list skips
                        // the log.
                        if (integers != null && integers.size > 0) {
                            val integer = integers[0]
                            LogUtil.debug(TAG, "type:${nrAd.type},contentAttributesList:$integer")
                        }
                    }

                    // The remaining callbacks only write a debug line and change no view or
                    // counter.
                    override fun onAdDownloadWindowShow() {
                        LogUtil.debug(TAG, "onAdDownloadWindowShow: ")
                    }

                    override fun onPermissionClose() {
                        LogUtil.debug(TAG, "onPermissionClose: ")
                    }

                    override fun onPermissionShow() {
                        LogUtil.debug(TAG, "onPermissionShow: ")
                    }

                    override fun onPrivacyClick() {
                        LogUtil.debug(TAG, "onPrivacyClick: ")
                    }

                    override fun onPrivacyLpClose() {
                        LogUtil.debug(TAG, "onPrivacyLpClose: ")
                    }
                })
        }.onFailure {
            // Logs the throwable's string form at error level; nothing after the failing step is
            // bound for this item.
            LogUtil.error(it.toString())
        }
    }
}
