/*
 * Gathers self-rendered Baidu feed ads into one list over repeated requests and returns it from a
 * suspend call. loadFeedAd resets the shared counter and list, then sends the first request. Every
 * load, fail or no-ad callback counts as an attempt, and while attempts and cached ads are both
 * under five the same listener asks again. Once five ads are cached or five attempts are used, the
 * list is resumed as the result. The counter and list are fields shared by the listener and
 * doOnRetry, so a second load started before the first ends resets them.
 */
package com.drasabex.app.news.infostream.model.loader

import android.app.Activity

import com.baidu.mobads.sdk.api.BaiduNativeManager
import com.baidu.mobads.sdk.api.NativeResponse
import com.baidu.mobads.sdk.api.RequestParameters

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import com.drasabex.app.news.infostream.util.LogUtils as LogUtil

/**
 * 百度自渲染信息流typeId
 */
class BdFeedCustomAdLoader(mContext: Activity, codeId: String) : CoroutineScope {

    private val job: Job = Job()

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    /**
     * Replaced by a new list at each load, so a list already returned is not cleared by the next
     * load.
     */
    private var mCachedList: MutableList<NativeResponse> = mutableListOf()
    /**
     * Built on first use, with the constructor's activity and code id.
     */
    private val mBaiduNativeManager by lazy { BaiduNativeManager(mContext, codeId) }
    /**
     * Limits both the number of attempts and the number of cached ads that ends the loop.
     */
    private val maxRetryCount = 5
    private var mRetryCount = 0

    suspend fun loadFeedAd(): List<NativeResponse> = suspendCoroutine { continuation ->
        mRetryCount = 0
        mCachedList = mutableListOf()
        try {
            val requestParameters = RequestParameters.Builder()
                .downloadAppConfirmPolicy(
                    2
                ).build()

            val listener = object : BaiduNativeManager.FeedAdListener {
                override fun onNativeLoad(list: MutableList<NativeResponse>?) {
                    // Example: batches of 2 give count 1 with 2 cached, count 2 with 4, then count
                    // 3 with 6, which reaches five and resumes with six.
                    mRetryCount++
                    if (mRetryCount < maxRetryCount && mCachedList.size < maxRetryCount) {
                        if (list != null) {
                            LogUtil.e("onNativeLoad:${list.size}")
                            try {
                                mCachedList.addAll(list)
                                if (mCachedList.size >= maxRetryCount) {
                                    continuation.resume(mCachedList)
                                } else {
                                    LogUtil.e("onNativeLoad 发起请求，当前缓存广告数 = ${mCachedList.size}")
                                    // Passing this keeps the same listener, so later callbacks
                                    // keep updating the same counter and list.
                                    mBaiduNativeManager.loadFeedAd(requestParameters, this)
                                }
                            } catch (e: Throwable) {
                                LogUtil.e("onNativeLoad error ${e.message}")
                            }
                        } else {
                            // A null list counts as an attempt; ask again.
                            mBaiduNativeManager.loadFeedAd(requestParameters, this)
                        }
                    } else {
                        // At the limit, adds this batch and resumes with whatever is cached, which
                        // may be empty.
                        if (list != null) mCachedList.addAll(list)
                        continuation.resume(mCachedList)
                    }
                }

                override fun onNativeFail(
                    errorCode: Int, errorMsg: String?, nativeResponse: NativeResponse?
                ) {
                    doOnRetry(this, requestParameters, continuation)
                    LogUtil.e("zhichaozhichao = 获取到广告fail")
                }

                override fun onVideoDownloadSuccess() {
                }

                override fun onVideoDownloadFailed() {
                }

                override fun onNoAd(errorCode: Int, errorMsg: String?, nativeResponse: NativeResponse?) {
                    doOnRetry(this, requestParameters, continuation)
                    LogUtil.e("zhichaozhichao = 获取到广告NoaD")
                }

                override fun onLpClosed() {
                    LogUtil.e("onLpClosed.")
                }
            }

            mBaiduNativeManager.loadFeedAd(requestParameters, listener)

        } catch (e: Throwable) {
        }
    }

    /**
     * Shared by fail and no-ad. Example: with nothing loaded, five failures raise the count to 5,
     * the check fails and an empty list is returned.
     */
    private fun doOnRetry(
        listener: BaiduNativeManager.FeedAdListener,
        requestParameters: RequestParameters,
        continuation: Continuation<List<NativeResponse>>
    ) {
        mRetryCount++
        if (mRetryCount < maxRetryCount && mCachedList.size < maxRetryCount) {
            mBaiduNativeManager.loadFeedAd(requestParameters, listener)
        } else {
            continuation.resume(mCachedList)
        }
    }
}
