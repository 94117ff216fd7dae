/*
 * Binds an auto-playing video item from the Baidu content SDK. The CpuVideoViews container is
 * configured from the item and given a playback listener. It is then registered with the SDK,
 * along with the bottom bar and title as click views. SDK callbacks arrive through
 * CpuNativeStatusCB: onNotifyPerformance maps each action to a Umeng ad or content event tagged
 * with getChannelMap(), and onAdStatusChanged moves the download progress view. An exception
 * during binding is caught, its message is logged and its stack trace printed, and whatever steps
 * ran before it stay applied.
 */
package com.drasabex.app.news.infostream.ui.adapter.provider

import android.content.Context
import android.view.View
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.business.helper.DetailActiveManager
import com.drasabex.app.news.infostream.ui.brvah.base.BaseViewHolder
import com.drasabex.app.news.infostream.ui.view.CpuVideoViews
import com.drasabex.app.news.infostream.util.CountDownJobUtil
import com.drasabex.app.news.mrkw.ui.adapter.provider.BaseNewsItemProvider
import com.umeng.analytics.MobclickAgent
import com.drasabex.app.news.infostream.util.LogUtils as LogUtil

/**
 * Feed item provider for the auto-play video layout, with view type 3. context, channelName and
 * onDislike go to BaseNewsItemProvider.
 */
class VideoADCpuPlayerProvider constructor(
    context: Context,
    val mdetailActiveManager: DetailActiveManager,
    channelName: String,
    private val onDislike: (Int) -> Unit,
    private val isUsePlayer: Boolean = false
) : BaseNewsItemProvider(context, channelName, onDislike) {
    var TAG = VideoADCpuPlayerProvider::class.java.simpleName
    override fun layout(): Int = R.layout.cpu_item_video_auto_play_ad

    override fun viewType(): Int = 3
    /**
     * Every bind repeats configuration, listener setup and SDK registration for the item now in
     * this recycled holder.
     */
    override fun setData(helper: BaseViewHolder, nrAd: IBasicCPUData) {
        LogUtil.debug(TAG, "setData ${helper} ${nrAd}")

        runCatching {
            //中间视频区域
            val videoContainer = helper.getView<CpuVideoViews>(R.id.cpu_video_container)
            val bottomContainer = helper.getView<View>(R.id.bottom_container)
            //配置自动播放视频样式
            videoContainer.setVideoConfig(nrAd)
            // The listener only logs. Start, pause, resume, error and completion change nothing
            // else in the item.
            videoContainer.setCpuVideoStatusListener(object : CpuVideoViews.CpuVideoStatusListener {
                override fun playRenderingStart() {
                    LogUtil.debug(TAG, "playRenderingStart: ")
                }

                override fun playPause() {
                    LogUtil.debug(TAG, "playPause: ")
                }

                override fun playResume() {
                    LogUtil.debug(TAG, "playResume: ")
                }

                override fun playError() {
                    LogUtil.debug(TAG, "playError: ")
                }

                override fun playCompletion() {
                    LogUtil.debug(TAG, "playCompletion: ")
                }
            })


            val clickViews = ArrayList<View>()
            val creativeViews = ArrayList<View>()

            // The views are added only when the inherited titleView exists. Without it, clickViews
            // stays empty and the container is registered with no click views. creativeViews is
            // always empty.
            titleView?.let {
                clickViews.add(videoContainer)
                clickViews.add(bottomContainer)
                clickViews.add(titleView!!)
            }

            //第二个参数为可点击View的集合
            //第三个参数为可创意点击View集合
            nrAd.registerViewForInteraction(
                videoContainer,
                clickViews,
                creativeViews,
                object : IBasicCPUData.CpuNativeStatusCB {
                    // The privacy, permission and download-window callbacks are logged and
                    // otherwise ignored.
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

                    // act is nullable here. A null act is not equal to "CLICK", so a content item
                    // sends content_exp for it and an ad sends nothing.
                    override fun onNotifyPerformance(act: String?) {
                        LogUtil.debug(TAG, "performance: $act,nrAd.hashCode = ${nrAd.hashCode()}")
                        LogUtil.debug(TAG, "onNotifyPerformance: ${nrAd.contentClickUrl}")

                        // Read before the event branches, but used only for the log at the end.
                        val contentAttributesList = nrAd.contentAttributesList
                        // For content items, a CLICK sends content_click and then uploads the
                        // retrieval time.
                        if (nrAd.type == "ad"){
                            // For ads, any action other than "CLICK" or "IMPRESSION" sends no
                            // event. A type other than exactly "ad", including null, goes to the
                            // content branch.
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

                    // Progress is status + 1, so status 2 sets 3. A null mApdownloadTv skips the
                    // update.
                    override fun onAdStatusChanged(pkg: String?, status: Int) {
                        LogUtil.debug(TAG, "pkg = $pkg, onAdStatusChanged: $status")
                        mApdownloadTv?.setProgress(status + 1)
                    }
                })
        }.onFailure {
            // The failure ends the bind at the failing step. Earlier steps, such as setVideoConfig
            // or the listener, stay in place.
            LogUtil.debug(TAG, "setData error ${it.message}")
            it.printStackTrace()
        }

    }


}
