/*
 * Gathers Baidu template express feed ads into one list over repeated requests and returns it from
 * a suspend call. loadBaiduExpressAd resets the counter and list before suspending, then sends the
 * first request. Each load, fail or no-ad callback counts as an attempt, and the listener asks
 * again while fewer than five attempts are used and fewer than six ads are cached. Reaching either
 * limit resumes the coroutine with the list. The manager is built once in init, and the counter
 * and list are fields shared by the listener and doOnRetry.
 */
package com.drasabex.app.news.infostream.model.loader

import android.app.Activity
import android.content.Context

import com.baidu.mobads.sdk.api.BaiduNativeManager
import com.baidu.mobads.sdk.api.ExpressResponse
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
 * 百度模板样式信息流typeId
 */
class BdFeedTemplateAdLoader(val context: Activity, codeId: String) : CoroutineScope {
    private val job: Job = Job()
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    /**
     * Caps attempts only; the cache target is the literal 6 in the listener and doOnRetry.
     */
    private val maxRetryCount = 5
    private var mRetryCount = 0
    private var mCachedList: MutableList<ExpressResponse> = mutableListOf()
    private var mBaiduNativeManager: BaiduNativeManager? = null
    private var mContext: Context = context

    init {
        mBaiduNativeManager = BaiduNativeManager(mContext, codeId)
    }


    /**
     * Resetting before suspending means each call starts at zero attempts with a new list, so an
     * earlier result is left as it was.
     */
    suspend fun loadBaiduExpressAd(): List<ExpressResponse> {
        mRetryCount = 0
        mCachedList = mutableListOf()
        return suspendCoroutine { continuation ->
            try {
                val requestParameters = RequestParameters.Builder()
                    .downloadAppConfirmPolicy(
                        2
                    ).build()

                val listener = object : BaiduNativeManager.ExpressAdListener {
                    override fun onNativeLoad(list: MutableList<ExpressResponse>?) {
                        // Every load counts as an attempt. Example: batches of 1 give 1, 2, 3, 4
                        // cached; the fifth callback fails the check, adds its batch and the
                        // result holds five.
                        mRetryCount++
                        if (mRetryCount < maxRetryCount && mCachedList.size < 6) {
                            if (list != null) {
                                LogUtil.e("onNativeLoad:${list.size}")
                                try {
                                    mCachedList.addAll(list)
                                    // A whole batch is added before the check, so the result can
                                    // exceed six: batches of 4 then 3 give seven.
                                    if (mCachedList.size >= 6) {
                                        continuation.resume(mCachedList)
                                    } else {
                                        LogUtil.e("onNativeLoad 发起请求，当前缓存广告数 = ${mCachedList.size}")
                                        // Reuses this listener so the same counter keeps running
                                        // across requests.
                                        mBaiduNativeManager?.loadExpressAd(requestParameters, this)
                                    }
                                } catch (e: Throwable) {
                                    LogUtil.e("onNativeLoad error ${e.message}")
                                }
                            } else {
                                // A null list counts as an attempt; ask again.
                                mBaiduNativeManager?.loadExpressAd(requestParameters, this)
                            }
                        } else {
                            // At the limit, adds this batch and resumes with whatever is cached,
                            // which may be empty.
                            if (list != null) mCachedList.addAll(list)
                            continuation.resume(mCachedList)
                        }
                    }

                    override fun onNativeFail(i: Int, s: String?, p2: ExpressResponse?) {
                        doOnRetry(this, requestParameters, continuation)
                    }

                    // Video callbacks do not resume the coroutine.
                    override fun onVideoDownloadSuccess() {
                    }

                    override fun onVideoDownloadFailed() {
                    }

                    override fun onNoAd(i: Int, s: String?, p2: ExpressResponse?) {
                        doOnRetry(this, requestParameters, continuation)
                    }

                    override fun onLpClosed() {
                        LogUtil.e("onLpClosed.")
                    }
                }
                // Only this first request is sent here; later ones come from the callbacks.
                mBaiduNativeManager?.loadExpressAd(requestParameters, listener)
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Example: one load of 2, then failures. The count goes to 1 with 2 cached, then 2, 3 and 4
     * with retries, and at 5 the two ads are returned.
     */
    private fun doOnRetry(
        listener: BaiduNativeManager.ExpressAdListener,
        requestParameters: RequestParameters,
        continuation: Continuation<List<ExpressResponse>>
    ) {
        mRetryCount++
        if (mRetryCount < maxRetryCount && mCachedList.size < 6) {
            mBaiduNativeManager?.loadExpressAd(requestParameters, listener)
        } else {
            continuation.resume(mCachedList)
        }
    }
}
