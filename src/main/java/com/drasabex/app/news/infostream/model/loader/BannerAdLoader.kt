/*
 * Turns one callback-based Baidu express ad request into a suspend call that returns the loaded
 * ads. The manager is built once in init with the banner channel code id. loadAds simply delegates
 * to loadBaiduExpressAd, which suspends until a load, failure or no-ad callback resumes it.
 * Failure and no fill both give an empty list, so callers see no exception and cannot tell them
 * from an empty load.
 */
package com.drasabex.app.news.infostream.model.loader

import android.app.Activity

import com.baidu.mobads.sdk.api.BaiduNativeManager
import com.baidu.mobads.sdk.api.ExpressResponse
import com.baidu.mobads.sdk.api.RequestParameters
import com.drasabex.app.news.infostream.app.config.ad.BaiduBannerChannelConfig

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import com.drasabex.app.news.infostream.util.LogUtils as LogUtil

class BannerAdLoader(val context: Activity) : CoroutineScope {
    /**
     * Parent job for coroutines launched in this scope; they run on the main dispatcher.
     */
    private val job: Job = Job()
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    private var mBaiduNativeManager: BaiduNativeManager? = null

    init {
        mBaiduNativeManager = BaiduNativeManager(
            context, BaiduBannerChannelConfig.getChannelAdCodeId()
        )
    }

    /**
     * 联盟广告
     */

    suspend fun loadAds(): List<ExpressResponse> = loadBaiduExpressAd()

    /**
     * Each call builds new request parameters and sends a single request with no retry, so the
     * caller gets one batch.
     */
    suspend fun loadBaiduExpressAd(): List<ExpressResponse> {
        return suspendCoroutine { continuation ->
            val requestParameters = RequestParameters.Builder()
                .downloadAppConfirmPolicy(
                    2
                ).build()
            mBaiduNativeManager?.loadExpressAd(
                requestParameters,
                object : BaiduNativeManager.ExpressAdListener {
                    override fun onNativeLoad(list: MutableList<ExpressResponse>?) {
                        LogUtil.e("onNativeLoad:${list?.size}")
                        // A null list is passed on as an empty one.
                        continuation.resume(list ?: mutableListOf())
                    }

                    override fun onNativeFail(errorCode: Int, s: String?, p2: ExpressResponse?) {
                        continuation.resume(mutableListOf<ExpressResponse>())
                    }

                    // The video callbacks do not resume, so the caller keeps waiting for a load,
                    // fail or no-ad callback.
                    override fun onVideoDownloadSuccess() {
                    }

                    override fun onVideoDownloadFailed() {
                    }

                    override fun onNoAd(errorCode: Int, s: String?, p2: ExpressResponse?) {
                        continuation.resume(mutableListOf<ExpressResponse>())
                    }

                    override fun onLpClosed() {
                        LogUtil.e("onLpClosed.")
                    }
                })
        }
    }
}
