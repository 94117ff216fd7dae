/*
 * Loads a Baidu express interstitial ad for the given Activity and shows it once the SDK reports
 * that the ad is cached. The constructor's init block builds one base listener, which only logs.
 * Each loadAd call runs on the main thread, creates a new ad and wraps the base listener so that
 * its cache-success callback shows that ad. The created ad is then stored in
 * expressInterstitialAd, which the base listener reads for its eCPM log.
 */
package com.drasabex.app.news.infostream.model.loader

import android.app.Activity

import com.baidu.mobads.sdk.api.ExpressInterstitialAd
import com.baidu.mobads.sdk.api.ExpressInterstitialListener
import com.baidu.mobads.sdk.api.RequestParameters
import com.drasabex.app.news.infostream.app.config.ad.BaiduInterstitialChannelConfig

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import com.drasabex.app.news.infostream.util.LogUtils as Logger

/**
 * 插屏广告加载
 *
 */

class BdInterstitialAdLoader(val context: Activity) : CoroutineScope {
    /**
     * Set by loadAd after load() is called on the new ad, and replaced on each later loadAd call.
     * The base listener reads it to log eCPM and to show the ad on cache success.
     */
    var expressInterstitialAd: ExpressInterstitialAd? = null

    /**
     * Created once in init and never reassigned, so loadAd's non-null assertion on it holds.
     */
    private var mExpressInterstitialListener: ExpressInterstitialListener? = null

    private fun initExpressInterstitialListener() {
        this.mExpressInterstitialListener = object : ExpressInterstitialListener {
            /**
             * 原生插屏广告展示成功
             */
            override fun onADExposed() {
                Logger.debug("onADExposed")
            }

            /**
             * 原生插屏广告展示失败
             */
            override fun onADExposureFailed() {
                Logger.debug("onADExposureFailed")
            }

            override fun onADLoaded() {
                Logger.debug("onADLoaded")
                // If the field has not been set yet, onADLoaded logs only its name and skips the
                // eCPM line.
                if (expressInterstitialAd != null) {
                    Logger.debug("ecpm=" + expressInterstitialAd?.getECPMLevel())
                }
            }

            override fun onAdCacheFailed() {
                Logger.debug("onAdCacheFailed")
            }

            /**
             * 广告缓存成功后在主线程展示
             */
            override fun onAdCacheSuccess() {
                Logger.debug("onAdCacheSuccess")
                // Showing happens on the main thread, with the Activity rather than the
                // application context. loadAd's per-ad listener overrides this method, so this
                // body only runs where the base listener is used unwrapped.
                launch(Dispatchers.Main) {
                    expressInterstitialAd?.show(context)
                }
            }

            override fun onAdClick() {
                Logger.debug("onAdClick")
            }

            override fun onAdClose() {
                Logger.debug("onAdClose")
            }

            /**
             * 原生插屏广告加载失败
             *
             * @param errorCode errorCode
             * @param message   message
             */
            override fun onAdFailed(errorCode: Int, message: String) {
                Logger.debug("onLoadFail reason:" + message + "errorCode:" + errorCode)
            }

            override fun onLpClosed() {
                Logger.debug("onLpClosed")
            }

            /**
             * 原生插屏广告请求成功，无广告
             *
             * @param errorCode errorCode
             * @param message   message
             */
            override fun onNoAd(errorCode: Int, message: String) {
                Logger.debug("onNoAd reason:" + message + "errorCode:" + errorCode)
            }
        }
    }

    /**
     * Property initializers and init blocks run in order, so job is still unset here. This is fine
     * because the listener only reads the class's state when its callbacks fire, after
     * construction.
     */
    init {
        initExpressInterstitialListener()
    }

    private var job: Job = Job()
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    /**
     * load ad
     */
    fun loadAd() {
        // The scope's context is job plus Dispatchers.Main, so this block runs on the main thread.
        launch {
            val builder = RequestParameters.Builder().build()
            val mCodeId = BaiduInterstitialChannelConfig.getChannelAdCodeId()
            // The ad is built with the application context, and the Activity is only used later in
            // show().
            val ad = ExpressInterstitialAd(context.applicationContext, mCodeId)
            // Delegation with `by` evaluates the base listener once and forwards every callback to
            // it except onAdCacheSuccess. That override shows the local ad captured here, so a
            // later loadAd that replaces the field cannot change which ad this callback shows.
            ad.setLoadListener(object : ExpressInterstitialListener by mExpressInterstitialListener!! {
                override fun onAdCacheSuccess() {
                    Logger.debug("onAdCacheSuccess")
                    this@BdInterstitialAdLoader.launch(Dispatchers.Main) {
                        ad.show(context)
                    }
                }
            })
            ad.setRequestParameters(builder)
            ad.load()
            // The field is assigned only after load() has been started on the ad.
            expressInterstitialAd = ad
        }
    }
}
