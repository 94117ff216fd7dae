/*
 * Keeps a pool of Baidu express feed ads that is filled in the background and handed out
 * synchronously. init must run first: it stores the activity, builds the manager with the news
 * channel code id and starts the first request. Before init the manager is null and requests do
 * nothing. Each successful callback appends its batch to mCacheAdLists, and fetchExpressAds takes
 * ads from the front and asks for more when fewer than six remain. Failures and no fill are
 * ignored, so the pool just stays smaller.
 */
package com.drasabex.app.news.infostream.model.loader

import android.app.Activity
import android.content.Context

import com.baidu.mobads.sdk.api.BaiduNativeManager
import com.baidu.mobads.sdk.api.ExpressResponse
import com.baidu.mobads.sdk.api.RequestParameters
import com.drasabex.app.news.infostream.app.config.ad.BaiduNewsChannelConfig

import kotlin.coroutines.CoroutineContext
import kotlin.math.min

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import com.drasabex.app.news.infostream.util.LogUtils as LogUtil

class BdFeedAdLoader : CoroutineScope {
    private val job: Job = Job()

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    private var mBaiduNativeManager: BaiduNativeManager? = null
    private var mContext: Context? = null

    /**
     * 广告池
     */
    private val mCacheAdLists: MutableList<ExpressResponse> = mutableListOf()
    /**
     * Caps how many ads one fetch hands out and is also the level below which a refill is
     * requested.
     */
    private val maxAdsPerRequest = 6

    fun init(context: Activity) {
        mContext = context
        mBaiduNativeManager =
            BaiduNativeManager(context, BaiduNewsChannelConfig.getChannelAdCodeId())
        loadBaiduExpressAd()
    }

    /**
     * Results arrive only through the listener, so ads from this request reach callers on a later
     * fetch, not the one that triggered it.
     */
    private fun loadBaiduExpressAd() {
        val requestParameters = RequestParameters.Builder()
            .downloadAppConfirmPolicy(
                2
            ).build()

        mBaiduNativeManager?.loadExpressAd(
            requestParameters,
            object : BaiduNativeManager.ExpressAdListener {
                override fun onNativeLoad(list: MutableList<ExpressResponse>?) {
                    LogUtil.e("onNativeLoad:${list?.size}")

                    if (list != null) {
                        if (list.isNotEmpty()) {
                            mCacheAdLists.addAll(list)
                        }
                    }
                }

                override fun onNativeFail(errorCode: Int, s: String?, p2: ExpressResponse?) {
                }

                override fun onVideoDownloadSuccess() {
                }

                override fun onVideoDownloadFailed() {
                }

                override fun onNoAd(errorCode: Int, s: String?, p2: ExpressResponse?) {
                }

                override fun onLpClosed() {
                    LogUtil.e("onLpClosed.")
                }
            })
    }

    /**
     * 提供外部取得广告数量
     */
    fun fetchExpressAds(adSize: Int): List<ExpressResponse> {
        val list: MutableList<ExpressResponse> = mutableListOf()
        try {

            // Example: adSize 10 with 8 cached gives limit 6, so six are taken and two stay;
            // adSize 3 with 2 cached hands out both.
            val limit = min(adSize, maxAdsPerRequest)
            if (limit > mCacheAdLists.size) {
                // With fewer cached than limit, the whole pool is handed out and emptied, so no ad
                // goes to two pages.
                list.addAll(mCacheAdLists)
                mCacheAdLists.clear()
            } else {
                // removeAt(0) hands out the oldest cached ads first.
                for (i in 0 until limit) {
                    list.add(mCacheAdLists.removeAt(0))
                }
            }
            LogUtil.e("mCacheAdLists size = " + mCacheAdLists.size)

            // 当前缓存广告数已少于最大数，则再发起请求
            if (mCacheAdLists.size < maxAdsPerRequest) {
                // Nothing tracks a pending request, so every fetch that leaves fewer than six
                // cached starts another one.
                loadBaiduExpressAd()
            }

        } catch (e: Throwable) {
            LogUtil.error(e)
        }
        return list
    }
}
