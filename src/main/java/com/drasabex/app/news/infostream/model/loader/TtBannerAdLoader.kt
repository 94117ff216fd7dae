/*
 * Requests a ByteDance express banner ad and places its rendered view into the given container.
 * loadAd runs on the main thread: it rebuilds three listeners and sends the request. The load
 * callback keeps the first returned ad in bannerAd and calls showAd, which attaches the
 * interaction and dislike listeners and renders the ad. When rendering succeeds, the ad's view
 * replaces the container's contents. onDestroy cancels the job, which both stops pending launches
 * and makes any later load result get destroyed instead of shown.
 */
package com.drasabex.app.news.infostream.model.loader

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.drasabex.app.news.infostream.ad.view.UIUtils
import com.drasabex.app.news.infostream.app.config.ad.TtBannerCodeIdConfig

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import com.drasabex.app.news.infostream.util.LogUtils as Logger

/**
 * banner广告加载
 *
 */
class TtBannerAdLoader(val context: Activity, private val bannerContainer: ViewGroup, private val disLikeInvoke: (() -> Unit)? = null) : CoroutineScope {
    /**
     * Holds at most one ad. A new load destroys the previous one before replacing it, and
     * onDestroy destroys and clears it.
     */
    private var bannerAd: TTNativeExpressAd? = null

    private var nativeExpressAdListener: TTAdNative.NativeExpressAdListener? = null

    private var expressAdInteractionListener: TTNativeExpressAd.ExpressAdInteractionListener? = null

    private var dislikeInteractionCallback: TTAdDislike.DislikeInteractionCallback? = null

    private fun initListeners() {

        // Runs on every loadAd call, so each request gets fresh listener objects. Earlier requests
        // keep the objects they were given.
        nativeExpressAdListener = object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String?) {
                Logger.error("banner load fail: $code, $message")
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>?) {
                if (ads != null) {
                    Logger.info("banner load success: ${ads.size}")
                }
                // The job is inactive once onDestroy has cancelled it. In that case every ad
                // returned for this request is destroyed instead of stored or shown.
                if (!job.isActive) {
                    ads?.forEach { it.destroy() }
                    return
                }
                // With a null or empty list, the previous banner, if there is one, is kept, and
                // showAd renders it again.
                if (ads != null && ads.isNotEmpty()) {
                    bannerAd?.destroy()
                    bannerAd = ads[0]
                }

                // This is reached even when nothing new arrived, so showAd has to handle a null
                // bannerAd.
                showAd()
            }
        }


        expressAdInteractionListener = object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View?, type: Int) {
                Logger.info("banner clicked")
            }

            override fun onAdShow(view: View?, type: Int) {
                Logger.info("banner show")
            }

            override fun onRenderFail(view: View?, message: String?, code: Int) {
                Logger.error("onRenderFail")
            }

            override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                // The view is taken from the stored ad rather than from the callback's view
                // argument.
                val bannerView = bannerAd?.expressAdView
                if (bannerView != null) {
                    Logger.info("bannerView != null bannerView.width = ${bannerView.width} bannerView.height = ${bannerView.height}")
                    // Clearing the container first means it holds only the latest banner view.
                    bannerContainer.removeAllViews()
                    bannerContainer.addView(bannerView)
                } else {
                    Logger.info("bannerView == null")
                }
            }
        }

        dislikeInteractionCallback = object : TTAdDislike.DislikeInteractionCallback {
            override fun onCancel() {
                Logger.info("banner dislike cancel")
            }

            override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                Logger.info("banner dislike closed")
                // Only choosing a dislike option calls the caller's callback. Cancelling or merely
                // showing the dislike dialog just logs.
                disLikeInvoke?.invoke()
            }

            override fun onShow() {
                Logger.info("banner dislike show")
            }

        }

    }

    private fun showAd() {

        // A null ad is only logged. The safe calls below then do nothing.
        if (bannerAd == null) {
            Logger.info("请先加载广告或等待广告加载完毕后再调用show方法")
        }
        bannerAd?.setExpressInteractionListener(expressAdInteractionListener)
        bannerAd?.setDislikeCallback(context, dislikeInteractionCallback)

        // The result comes back through expressAdInteractionListener's onRenderSuccess or
        // onRenderFail, which is why that listener is attached first.
        bannerAd?.render()

    }

    /**
     * Shared by every launch here and by the load callback's isActive check. Cancelling it in
     * onDestroy affects both.
     */
    private var job: Job = Job()
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main


    fun loadAd() {
        launch {
            val adSlot = AdSlot.Builder()
                .setCodeId(TtBannerCodeIdConfig.getChannelAdCodeId())
                .setImageAcceptedSize(UIUtils.getScreenWidthInPx(context), 0)
                .build()

            var mTTAdNative: TTAdNative? = null
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(context)

            // 这里要设置监听器
            initListeners()

            // 发起BANNER广告请求
            mTTAdNative?.loadBannerExpressAd(adSlot, nativeExpressAdListener)
        }
    }

    /**
     * 广告资源释放
     */
    fun onDestroy() {
        // Cancelling first makes job.isActive false, so a load result arriving after this point is
        // destroyed rather than stored in the field that is cleared here.
        job.cancel()
        bannerAd?.destroy()
        bannerAd = null
    }
}
