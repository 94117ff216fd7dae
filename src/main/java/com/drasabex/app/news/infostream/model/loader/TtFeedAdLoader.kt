/*
 * Hands out template feed ads from a shared cache, MainFragment.mCacheAdLists, and refills it from
 * the ad SDK in batches of LIST_ITEM_COUNT. fetchAdsWithRetry takes ads from the end of the cache
 * when the cache holds more than requested. Otherwise it loads one or two batches first, and after
 * handing ads out it tops the cache up when fewer than LIST_ITEM_COUNT remain. loadFeedAdSync
 * turns the SDK listener into a suspend call that yields an empty list on any failure. init must
 * supply the context before loading, since slot sizes and the native loader are built from it.
 */
package com.drasabex.app.news.infostream.model.loader

import android.app.Activity
import android.content.Context
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.drasabex.app.news.infostream.ad.TTAdManagerHolder
import com.drasabex.app.news.infostream.ad.view.UIUtils
import com.drasabex.app.news.infostream.app.config.Constants
import com.drasabex.app.news.infostream.ui.fragment.MainFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import com.drasabex.app.news.infostream.util.LogUtils as LogUtil
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Loads template feed ads and hands them out through the shared MainFragment.mCacheAdLists cache.
 * A non-null codeId replaces Constants.getTtFeedCodeId().
 */
class TtFeedAdLoader(private val codeId: String? = null) : CoroutineScope {

    companion object {
        private const val maxSingleReqAdSize = 3
        /**
         * Size of every load request and the low-water mark for refilling the cache: if fewer than
         * 3 ads are left after a take, one more request of 3 is made.
         */
        private const val LIST_ITEM_COUNT = 3
    }

    private var job: Job = Job()
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    private var mContext: Context? = null
    private var mRetryCount = 0

    private val TAG = "穿山甲广告"

    /**
     * Stores the context that loadFeedAdSync reads for screen width and for creating the ad
     * loader, so call it before fetchAdsWithRetry.
     */
    fun init(mContext: Activity?) {
        this.mContext = mContext
    }

    /* Run in coroutine, return Native ads. */
    private suspend fun loadFeedAdSync(adCount : Int): List<TTNativeExpressAd> {
        // Suspends until the SDK's success or error callback resumes it; when the SDK has not
        // started or building the request throws, it resumes at once with an empty list.
        return suspendCoroutine { cont ->
            LogUtil.e("开始加载穿山甲广告loadFeedAdSync")
            try {
                val adSlot = AdSlot.Builder()
                    .setCodeId(codeId?:Constants.getTtFeedCodeId())
                    .setImageAcceptedSize(UIUtils.getScreenWidthInPx(mContext)-30, 0)
                    //期望模板广告view的size，单位dp 高度设置为0，则高度会自适应
                    .setExpressViewAcceptedSize(
                        UIUtils.getScreenWidthDp(mContext).toFloat()-30f, 0f
                    )
                    .setAdCount(adCount)
                    .build()
                val mAdNative = TTAdManagerHolder.get().createAdNative(mContext)
                val mFeedAdListener: TTAdNative.NativeExpressAdListener =
                    object : TTAdNative.NativeExpressAdListener {
                        override fun onError(i: Int, s: String?) {
                            LogUtil.e("onError code=$i, message=$s")
                            // Errors become an empty list rather than an exception, so
                            // fetchAdsWithRetry only sees a short batch.
                            cont.resume(ArrayList())
                        }

                        // The SDK may return fewer than adCount ads; the list is passed through as
                        // is, and a null or empty list maps to an empty one.
                        override fun onNativeExpressAdLoad(ttNativeExpressAds: MutableList<TTNativeExpressAd>?) {
                            if (ttNativeExpressAds == null || ttNativeExpressAds.isEmpty()) {
                                LogUtil.e("on FeedAdLoaded: ad is null!")
                                cont.resume(ArrayList())
                            } else {
                                cont.resume(ttNativeExpressAds)
                            }
                        }
                    }

                //开始加载
                if(TTAdManagerHolder.isStartSuccess()){
                    LogUtil.e("开始加载穿山甲广告adNativeLoader.loadNativeExpressAd")
                    mAdNative.loadNativeExpressAd(adSlot, mFeedAdListener)
                }else{
                    LogUtil.e("开始加载穿山甲广告，start失败")
                    cont.resume(ArrayList())
                }

            }catch (e:Throwable){
                LogUtil.e("开始加载穿山甲广告loadFeedAdSync onFailure")
                e.printStackTrace()
                cont.resume(ArrayList())
            }
        }
    }

    /**
     * Returns up to adCount ads, taken from the end of the shared cache and removed from it. With
     * adCount 2 and a cache of 5, the cache holds more than 2, so the last 2 are returned and 3
     * remain, which is not below LIST_ITEM_COUNT, so nothing loads. A cache of exactly 2 is not
     * more than 2, so a batch of 3 is loaded first, giving 5, and the same take leaves 3.
     */
    suspend fun fetchAdsWithRetry(adCount: Int): MutableList<TTNativeExpressAd> {
        LogUtil.e("开始加载穿山甲广告fetchAdsWithRetry")
        // Collects the result; on any exception it is still returned, holding whatever was
        // gathered before the throw, possibly nothing.
        val newAds = mutableListOf<TTNativeExpressAd>()
        try {
            //先检查缓存中是否还有足够的广告
            if (MainFragment.mCacheAdLists.size > adCount) {
                // 从 mCacheAdLists 的末尾截取
                newAds += MainFragment.mCacheAdLists.subList(MainFragment.mCacheAdLists.size - adCount, MainFragment.mCacheAdLists.size)

                // 从缓存中移除已取出的广告
                MainFragment.mCacheAdLists.removeAll(
                    MainFragment.mCacheAdLists.subList(
                        MainFragment.mCacheAdLists.size - adCount,
                        MainFragment.mCacheAdLists.size
                    )
                )

                // The refill happens after the take, so ads loaded here serve the next call, not
                // this one.
                if(MainFragment.mCacheAdLists.size < LIST_ITEM_COUNT){//补充广告列表
                    val result = loadFeedAdSync(LIST_ITEM_COUNT)
                    MainFragment.mCacheAdLists += result
                }
            } else {
                //请求加载广告列表
                val result = loadFeedAdSync(LIST_ITEM_COUNT)
                // An empty batch from a failed load leaves the cache unchanged, which the size
                // check below then treats as not enough.
                MainFragment.mCacheAdLists += result

                if (MainFragment.mCacheAdLists.size < adCount) {
                    //再加载一次
                    MainFragment.mCacheAdLists += loadFeedAdSync(LIST_ITEM_COUNT)

                    // After two batches the cache may still be short. For example, with adCount 5,
                    // an empty cache and loads that returned 1 and 2 ads, all 3 cached ads are
                    // handed out and the cache is then refilled.
                    if (MainFragment.mCacheAdLists.size < adCount) {
                        //数量仍不足时取出缓存中的全部广告
                        if (MainFragment.mCacheAdLists.isNotEmpty()) {
                            newAds += MainFragment.mCacheAdLists.subList(0, MainFragment.mCacheAdLists.size)
                            MainFragment.mCacheAdLists.removeAll(
                                MainFragment.mCacheAdLists.subList(0, MainFragment.mCacheAdLists.size)
                            )

                            if(MainFragment.mCacheAdLists.size < LIST_ITEM_COUNT){//补充广告列表
                                val result = loadFeedAdSync(LIST_ITEM_COUNT)
                                MainFragment.mCacheAdLists += result
                            }
                        }
                    } else { //成功加载追加到原来的列表中
                        //追加并且从缓存中移除已取出的广告
                        newAds += MainFragment.mCacheAdLists.subList(
                            MainFragment.mCacheAdLists.size - adCount,
                            MainFragment.mCacheAdLists.size
                        )
                        MainFragment.mCacheAdLists.removeAll(
                            MainFragment.mCacheAdLists.subList(
                                MainFragment.mCacheAdLists.size - adCount,
                                MainFragment.mCacheAdLists.size
                            )
                        )

                        if(MainFragment.mCacheAdLists.size < LIST_ITEM_COUNT){//补充广告列表
                            val result = loadFeedAdSync(LIST_ITEM_COUNT)
                            MainFragment.mCacheAdLists += result
                        }
                    }

                } else {
                    //直接追加
                    newAds += MainFragment.mCacheAdLists.subList(
                        MainFragment.mCacheAdLists.size - adCount,
                        MainFragment.mCacheAdLists.size
                    )
                    MainFragment.mCacheAdLists.removeAll(
                        MainFragment.mCacheAdLists.subList(
                            MainFragment.mCacheAdLists.size - adCount,
                            MainFragment.mCacheAdLists.size
                        )
                    )

                    if(MainFragment.mCacheAdLists.size < LIST_ITEM_COUNT){//补充广告列表
                        val result = loadFeedAdSync(LIST_ITEM_COUNT)
                        MainFragment.mCacheAdLists += result
                    }
                }
            }
        } catch (e: Throwable) {
            LogUtil.debug("fetchAdsWithRetry = " + e.message)
            e.printStackTrace()
        }

        return newAds
    }

}
