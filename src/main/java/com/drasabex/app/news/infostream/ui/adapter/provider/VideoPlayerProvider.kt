/*
 * Binds one video row of a feed to an IBasicCPUData item in one of two modes fixed by isUsePlayer:
 * an inline player card, or a static cover with a play button. Both modes style the title bar,
 * print the duration, wire a fullscreen button that opens VideoActivity, load the thumbnail and
 * register the row with the SDK for clicks. SDK callbacks then forward download status to the base
 * provider's mApdownloadTv and send Umeng events chosen by the item's type and the reported
 * action. Any exception during binding is caught and logged.
 */
package com.drasabex.app.news.infostream.ui.adapter.provider

import android.content.Context
import android.content.Intent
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
import com.drasabex.app.news.infostream.business.font.FontSizeUtil
import com.drasabex.app.news.infostream.model.entity.AnalysisAgent
import com.drasabex.app.news.infostream.ui.activity.VideoActivity
import com.drasabex.app.news.infostream.ui.brvah.base.BaseViewHolder
import com.drasabex.app.news.infostream.ui.view.video.StateListeningJzvdStd
import com.drasabex.app.news.infostream.util.CountDownJobUtil
import com.drasabex.app.news.infostream.util.ViewUtils
import com.drasabex.app.news.infostream.util.gone
import com.drasabex.app.news.infostream.util.visible
import com.drasabex.app.news.mrkw.ui.adapter.provider.BaseNewsItemProvider
import com.drasabex.app.news.mrkw.vm.action.bean.AnalysisHashMap
import com.umeng.analytics.MobclickAgent
import com.drasabex.app.news.infostream.util.LogUtils as LogUtil
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.TimeZone

/**
 * Unlike VideoPlayerADProvider, no dislike callback is passed to BaseNewsItemProvider here.
 * isUsePlayer is a val, fixed for the provider's life, so every row it binds uses the same mode.
 */
class VideoPlayerProvider(
    context: Context,
    val mDetailActiveManager: DetailActiveManager,
    channelName: String,
    private val isUsePlayer: Boolean = false
) : BaseNewsItemProvider(context, channelName) {

    /**
     * Returns 6, a different value from the 7 that VideoPlayerADProvider returns.
     */
    override fun viewType(): Int {
        return 6
    }

    override fun layout(): Int {
        return R.layout.cpu_item_video_player
    }

    var TAG: String? = VideoPlayerProvider::class.java.simpleName

    override fun setData(helper: BaseViewHolder, nrAd: IBasicCPUData) {
        runCatching {
            // The holder is reused across items, so each visibility, padding, text and listener
            // below is set again on every bind rather than only once.
            val mVideoView = helper.getView<View>(R.id.video_container)
            val mVideoFeedIvCover = helper.getView<ImageView>(R.id.iv_video_thumb)
            val mPlayButton = helper.getView<ImageView>(R.id.iv_video_play_icon)
            val mJzVideo = helper.getView<StateListeningJzvdStd>(R.id.jz_video)
            val mCard_jzvd = helper.getView<View>(R.id.card_jzvd)
            val mCover = helper.getView<View>(R.id.textView)
            val mcccView = helper.getView<View>(R.id.ccc)

            val tvVideoDuration = helper.getView<TextView>(R.id.tv_video_duration)
            val bottomContainer = helper.getView<View>(R.id.bottom_container)
            val fullscreen = helper.getView<View>(R.id.fullscreen)
            val titleView = helper.getView<TextView>(R.id.title)
            val top_container = helper.getView<View>(R.id.layout_top)

            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontSizeUtil.getDefaultSize().toFloat())
            //设置标题背景
            top_container.setBackgroundResource(R.drawable.ic_video_title_bg)

            // The height is forced to WRAP_CONTENT on each bind. The params object is changed and
            // then assigned back, because the assignment is what makes the view lay out again.
            val layoutParams = top_container.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            top_container.layoutParams = layoutParams

            // 10 dp is converted to pixels for the container's left and top padding and for the
            // title's bottom padding; the right padding is zero on both.
            top_container.setPadding(ViewUtils.dp2px(context, 10), ViewUtils.dp2px(context, 10), 0, 0)
            titleView.setPadding(0, 0, 0, ViewUtils.dp2px(context, 10))

            // Made visible on every bind, because the player listener below hides it while
            // playing, and the reused view would otherwise keep that state.
            tvVideoDuration.visible()
            val second = nrAd.duration
            // duration is in seconds, printed as mm:ss in GMT so the device offset never shifts
            // it. For example, 75 s shows as 01:15; an hour or more adds the hour.
            val date = Date(second * 1000L)
            // Hours appear only from 3600 s: 3725 s gives 01:02:05, and 3599 s gives 59:59.
            var sdf = SimpleDateFormat(if (second >= 3600) "HH:mm:ss" else "mm:ss")
            val timeZone = TimeZone.getTimeZone("GMT")
            sdf.timeZone = timeZone
            val format = sdf.format(date)
            tvVideoDuration.text = format
            // The activity opens only for a non-null, non-empty URL. The detail_fullscreen_clicked
            // event with scene home is uploaded on every tap, even when nothing opens.
            fullscreen.setOnClickListener {
                if (!nrAd.vUrl.isNullOrEmpty()) {
                    context.startActivity(
                        Intent(context, VideoActivity::class.java).putExtra("url", nrAd.vUrl)
                    )
                }
                AnalysisAgent.uploadEvent(
                    context, "detail_fullscreen_clicked", AnalysisHashMap.get()
                        .append("scene", "home")
                )

            }
            // Both branches set all four of the card, the cover, the ccc view and the play button,
            // so a reused row never mixes views from the two modes. In player mode the card shows
            // and the other three hide; otherwise the reverse.
            if (isUsePlayer) {
                mCard_jzvd.visibility = View.VISIBLE
                mCover.visibility = View.GONE
                mcccView.visibility = View.GONE
                mJzVideo.setUp(nrAd.vUrl, nrAd.title)
                // Only the duration badge follows the player. It hides on playing and shows again
                // only on the normal state, since completion and pause leave it as it is; for
                // example, after a clip is paused the badge stays hidden until the player returns
                // to normal.
                mJzVideo.setVideoStateChangeListener(object :
                    StateListeningJzvdStd.IVideoStateChangeListener {
                    override fun onCompletion() {
                    }


                    override fun onStateNormal() {
                        tvVideoDuration.visible()
                    }

                    override fun onStatePause() {
                    }

                    override fun onStatePlaying() {
                        tvVideoDuration.gone()
                    }
                })
                mPlayButton.visibility = View.GONE
            } else {
                mCover.visibility = View.VISIBLE
                mCard_jzvd.visibility = View.GONE
                mPlayButton.visibility = View.VISIBLE
                mcccView.visibility = View.VISIBLE
            }
            // In inline mode the thumbnail goes into the player's own poster view. Otherwise it
            // goes into the cover image, and only that load asks for full disk caching. With no
            // URL, nothing is loaded and the recycled cover is cleared.
            nrAd.thumbUrl?.let {
                if (isUsePlayer) {
                    Glide.with(mContext).load(it).into(mJzVideo.posterImageView)
                } else {
                    Glide.with(context).load(it).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(mVideoFeedIvCover)
                }

            } ?: Glide.with(context).clear(if (isUsePlayer) mJzVideo.posterImageView else mVideoFeedIvCover)
            // The video container, cover image and bottom bar take clicks in either mode; the
            // creative click list stays empty.
            val clickViews: MutableList<View> = ArrayList()
            val creativeClickViews: MutableList<View> = ArrayList()
            clickViews.add(mVideoView)
            clickViews.add(mVideoFeedIvCover)
            clickViews.add(bottomContainer)
            // the provider's own title view, not the item's title
            this.titleView?.let {
                clickViews.add(it)
            }
            // The SDK gets the video container as the ad's root view, the click lists above and
            // the callback object below.
            nrAd.registerViewForInteraction(
                mVideoView,
                clickViews,
                creativeClickViews,
                object : IBasicCPUData.CpuNativeStatusCB {
                    override fun onAdStatusChanged(pkg: String, status: Int) {
                        LogUtil.debug(TAG, "pkg = $pkg, onAdStatusChanged: $status")
                        // Status is shifted up by one before it becomes progress, so status 2
                        // shows as 3; nothing happens when the inherited mApdownloadTv is null.
                        mApdownloadTv?.setProgress(status + 1)
                    }

                    override fun onNotifyPerformance(act: String) {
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
                        // Only the first content attribute is logged; a null or empty list logs
                        // nothing.
                        if (integers != null && integers.size > 0) {
                            val integer = integers[0]
                            LogUtil.debug(TAG, "type:${nrAd.type},contentAttributesList:$integer")
                        }
                    }

                    // The remaining callbacks write a debug line and change nothing else.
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
            // The throwable itself is handed to LogUtil.e, unlike the AD provider, which passes its
            // string form.
            LogUtil.e(it)
        }
    }

}
