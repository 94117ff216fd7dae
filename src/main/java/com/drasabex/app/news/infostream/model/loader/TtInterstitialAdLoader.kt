/*
 * Loads one full-screen video ad for the channel code id and shows it as soon as the SDK reports
 * it cached. loadAd launches on the main thread, installs the listeners and then requests the ad.
 * The load callback stores the ad, and the cached callback stores it again and calls showAd.
 * showAd plays the ad only when its mediation manager reports it ready, attaching the interaction
 * listener first. onDestroy cancels the scope and destroys the stored ad's mediation manager.
 */
package com.drasabex.app.news.infostream.model.loader

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.drasabex.app.news.infostream.app.config.ad.BaiduInterstitialChannelConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.drasabex.app.news.infostream.util.LogUtils as LogUtil
import kotlin.coroutines.CoroutineContext

/**
 * Loads a full-screen video ad for BaiduInterstitialChannelConfig.getChannelAdCodeId() and shows it as
 * soon as it is cached.
 */
class TtInterstitialAdLoader(val context: Activity) : CoroutineScope{

    private var job: Job = Job()
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    /**
     * Set by the load and cached callbacks and read by showAd and onDestroy, so it stays null
     * until the SDK answers.
     */
    private var fullScreenVideoAd: TTFullScreenVideoAd? = null

    private var fullScreenVideoAdListener: TTAdNative.FullScreenVideoAdListener? = null
    private var fullScreenVideoAdInteractionListener: TTFullScreenVideoAd.FullScreenVideoAdInteractionListener? = null

    private fun initListeners() {
        fullScreenVideoAdListener = object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(p0: Int, msg: String?) {
                LogUtil.e("onError code = ${p0} msg = ${msg}")
            }

            override fun onFullScreenVideoAdLoad(p0: TTFullScreenVideoAd?) {
                LogUtil.e("onFullScreenVideoAdLoad")
                fullScreenVideoAd = p0
            }

            // Only the overload that receives the ad triggers showing; this one just logs.
            override fun onFullScreenVideoCached() {
                LogUtil.e("onFullScreenVideoCached()")
            }

            override fun onFullScreenVideoCached(p0: TTFullScreenVideoAd?) {
                LogUtil.e("onFullScreenVideoCached(ad)")
                fullScreenVideoAd = p0
                showAd()
            }

        }

        // Every interaction callback here only logs.
        fullScreenVideoAdInteractionListener = object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener{
            override fun onAdClose() {
                LogUtil.e("onAdClose")
            }

            override fun onAdShow() {
                LogUtil.e("onAdShow")
            }

            override fun onAdVideoBarClick() {
                LogUtil.e("onAdVideoBarClick")
            }

            override fun onSkippedVideo() {
                LogUtil.e("onSkippedVideo")
            }

            override fun onVideoComplete() {
                LogUtil.e("onVideoComplete")
            }

        }
    }

    fun loadAd(){

        launch {
            val codeId = BaiduInterstitialChannelConfig.getChannelAdCodeId()

            //创建TTAdNative对象
            val adSlot = AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setOrientation(1) //设置广告视频播放方向
                .build()
            val mTTAdNative = TTAdSdk.getAdManager().createAdNative(context)

            //加载广告数据
            initListeners()
            // initListeners runs just before this, so the listener passed in is set; each loadAd
            // call builds new listener objects.
            mTTAdNative?.loadFullScreenVideoAd(adSlot,fullScreenVideoAdListener)
        }

    }

    fun onDestroy() {
        // Cancelling job stops a loadAd coroutine that has not yet issued its request.
        job.cancel()
        fullScreenVideoAd?.mediationManager?.destroy()
    }

    fun showAd(){
        // A null ad is only logged, and the let below then does nothing.
        if (fullScreenVideoAd == null) {
            LogUtil.e("请先加载广告或等待广告加载完毕后再调用show方法")
        }
        fullScreenVideoAd?.let {
            //Android平台聚合接入
            if (it.mediationManager.isReady){
                //设置广告互动监听回调
                it.setFullScreenVideoAdInteractionListener(fullScreenVideoAdInteractionListener)
                it.showFullScreenVideoAd(context)
            } else {
                LogUtil.e("video is not ready")
            }
        }
    }

}
