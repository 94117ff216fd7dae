/*
 * Loads one page of a content feed from the Baidu CPU manager, then reshapes it into a page of up
 * to twelve items with ads in fixed slots. load queues a LoadBean, starts the SDK request and
 * blocks on that bean's latch until onAdLoaded or onAdError takes the oldest queued bean and hands
 * it the answer, so answers are matched to requests in the order the requests were made. The
 * answer then goes to reorderingAds. It drops items carrying an outid, trims the news items, tops
 * up ads from the Baidu express and TT loaders when fewer than four came back, and interleaves the
 * two. Running totals of ad and news counts persist across pages for a fill-rate log.
 */
package com.drasabex.app.news.infostream.model.loader

import android.app.Activity
import android.content.Context
import android.util.Log

import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.drasabex.app.news.infostream.app.config.AdBuildFactory
import com.drasabex.app.news.infostream.app.config.Constants
import com.drasabex.app.news.infostream.model.entity.AnalysisAgent
import com.drasabex.app.news.infostream.model.entity.TTAdData
import com.drasabex.app.news.infostream.ui.view.item.NewChannel
import com.drasabex.app.news.mrkw.vm.action.bean.AnalysisHashMap

import java.util.ArrayList
import java.util.Vector
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import com.drasabex.app.news.infostream.util.LogUtils as Logger

/**
 * context must be an Activity: both fallback ad loaders cast it while the object is being built,
 * and a ClassCastException would escape the constructor.
 */
class FeedStreamLoader(val context: Context, bdSid: String) : IBdCpuNative(), CoroutineScope {

    private val job = Job()
    /**
     * Coroutines launched from this object run on the main thread unless another dispatcher is
     * given, and all of them share job.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    private var mCpuManager: NativeCPUManager? = null

    private val pageSize = 12
    private val requestTimeoutMillis = 10000
    /** Longest wait for the SDK's answer to one page. */
    private val loadTimeoutMillis = requestTimeoutMillis + 5000L
    /**
     * Pending requests in issue order; the callbacks always take index 0. Vector's methods are
     * synchronized, so single add and remove calls from load and from the callbacks do not
     * interleave.
     */
    private val mIndexMap = Vector<LoadBean>()

    private var mRequestNum = 0
    private var mResponseNum = 0
    private var mCpuLoadAdSuccess = false

    /**
     * Cumulative over every page this loader handles and never reset; statisticsFillRate reads and
     * grows them.
     */
    private var mTotalInfoSize = 0
    private var mTotalAdSize = 0
    var index = 0

    private val mTtFeedAdLoader = TtFeedAdLoader().apply { init(context as Activity) }
    private val mFeedAdLoader = BdFeedAdLoader().apply { init(context as Activity) }

    /**
     * Builds the manager on first use with this object as its listener, so its answers come back
     * to onAdLoaded and onAdError; later calls reuse the same manager.
     */
    private fun getCpuManager(): NativeCPUManager {
        Logger.e("Constants.getBdCpuAppSid() = ${Constants.getBdCpuAppSid()}")
        if (null == mCpuManager) {
            mCpuManager = NativeCPUManager(context, Constants.getBdCpuAppSid(), this)
            initBuilder(mCpuManager)
        }
        return mCpuManager!!
    }

    private fun initBuilder(manager: NativeCPUManager?) {
        manager?.setRequestParameter(AdBuildFactory.create().build())
        manager?.setRequestTimeoutMillis(requestTimeoutMillis)
        // With pageSize 12 the clamp to 10..20 leaves 12; a pageSize of 5 would be sent as 10.
        manager?.setPageSize(Math.min(20, Math.max(10, pageSize)))
    }

    /**
     * Returns the reordered page, or null when the wait times out, when the retries run out, or
     * when anything throws; for example, a bdChannelId that is not an integer makes parseInt
     * throw.
     */
    suspend fun load(pageIndex: Int, dataChannel: NewChannel, retry: Int = 0): MutableList<IBasicCPUData>? {
        return try {
            val countDownLatch = CountDownLatch(1)
            val loadBean = LoadBean(1, countDownLatch)
            mIndexMap.add(loadBean)
            getCpuManager().loadAd(pageIndex, Integer.parseInt(dataChannel.bdChannelId), true)
            Logger.e("pageIndex = $pageIndex,bdChannelId = ${Integer.parseInt(dataChannel.bdChannelId)}")
            Logger.info("TEST_TEST", "${++mRequestNum}${Thread.currentThread().name}")
            // 等待广告回调（onAdLoaded / onAdError）返回结果; without an answer in time the page is empty.
            if (!countDownLatch.await(loadTimeoutMillis, TimeUnit.MILLISECONDS)) {
                mIndexMap.remove(loadBean)
                return null
            }
            // resultErrCode stays -1 unless onAdError answered. An error answer triggers a fresh
            // request with a new bean, up to three retries (four requests in all); after that the
            // null result makes reorderingAds return null.
            if (loadBean.resultErrCode != -1 && retry < 3) {
                Logger.e("${loadBean.resultErrCode}${retry + 1}")
                return load(pageIndex, dataChannel, retry + 1)
            }
            loadBean.result?.iterator()?.forEach { element -> Logger.e("${element.title}") }
            reorderingAds(loadBean.result)
        } catch (e: Throwable) {
            null
        }
    }


    /**
     * Returns null for a null or empty answer. If any step throws, it returns the input list,
     * which by then may already have lost its outid items.
     */
    private suspend fun reorderingAds(result: MutableList<IBasicCPUData>?): MutableList<IBasicCPUData>? {
        /*按类型把数据分为广告和资讯，广告不足时补足，再把广告插入资讯的固定位置*/
        try {
            if (null == result || result.isEmpty()) {
                return null
            }
            /*过滤带有 outid 的数据*/
            val trashBin = ArrayList<IBasicCPUData>().apply {
                // An item whose extra has a non-empty outid is dropped; if reading that field
                // throws, the item is kept.
                result.forEach { element -> if (element.extra.runCatching { (getString("outid")).isNotEmpty() }.getOrDefault(false)) add(element) }
            }
            trashBin.forEach { element -> Logger.e("${element.title} ${element.contentClickUrl}") }
            result.removeAll(trashBin)

            // Positions in the final page where ads go, each counted after the earlier insertions.
            val offsetArray = arrayOf(2, 5, 8, 11)

            val adArray = ArrayList<IBasicCPUData>().apply { result.forEach { element -> if (element.type == "ad") add(element) } }
            val infoArray = ArrayList<IBasicCPUData>().apply { result.forEach { element -> if (element.type != "ad") add(element) } }

            Logger.e("${result.size}${infoArray.size}${adArray.size}")
            statisticsFillRate(adArray.size, infoArray.size)
            // News is capped at pageSize minus the four ad slots, which is 8: with 11 news items,
            // the last 3 are removed.
            if (infoArray.size > pageSize - offsetArray.size) {
                val index = infoArray.size - (pageSize - offsetArray.size)
                repeat(index) { infoArray.removeAt(infoArray.lastIndex) }
            }
            // Top-up runs only when fewer than four ads came back; fillStartIndex is the
            // shortfall, so 1 ad gives 3. Each filler has its own try, so one failing does not
            // skip the other.
            if (adArray.size < offsetArray.size) {
                val fillStartIndex = offsetArray.size - adArray.size
                try {
                    fillBdFeedAds(fillStartIndex, adArray)
                    Logger.debug("")
                } catch (e: Throwable) {
                    Logger.debug("$e")
                    e.printStackTrace()
                }
                try {
                    fillTtFeedAds(adArray, offsetArray.size - adArray.size)
                    Logger.debug("")
                } catch (e: Throwable) {
                    Logger.debug("$e")
                    e.printStackTrace()
                }
                Logger.debug("")
                AnalysisAgent.uploadEvent(context, "", AnalysisHashMap.get()
                    .append("", fillStartIndex.toString())
                    .append("", adArray.size.toString()))
            }
            /*开始重新排序*/
            var adArrayOffset = 0
            // With 8 news items and 4 ads, insertions at 2, 5, 8 and 11 grow the list to 9, 10, 11
            // and 12. With 4 news items, slot 2 gives 5 items and slot 5 (5 is not less than 5)
            // gives 6. Slot 8 then exceeds the size and the loop stops with two ads placed; any
            // ads left over are not added.
            for (offset in offsetArray) {
                if (!(infoArray.size < offset || adArray.size <= adArrayOffset)) {
                    infoArray.add(offset, adArray[adArrayOffset])
                    adArrayOffset++
                } else {
                    Logger.e("${infoArray.size} ${offset} ${adArray.size} ${adArrayOffset}")
                    break
                }
            }
            // The log of the final order runs on a background dispatcher within this object's job;
            // launch returns at once, so the return is not delayed.
            launch(Dispatchers.Default) {
                infoArray.forEach { element -> Logger.e("${element.type} == ${element.title}") }
            }
            return infoArray
        } catch (e: Throwable) {
            e.printStackTrace()
            Logger.error(e)
            return result
        }
    }

    /*广告填充*/
    private fun fillBdFeedAds(fillCount: Int, adList: MutableList<IBasicCPUData>) {
        // Baidu express ads are inserted at the front, from index 0 on, ahead of the SDK's own
        // ads; an empty fetch leaves adList unchanged.
        val mAdList = mFeedAdLoader.fetchExpressAds(fillCount)
        Logger.e("$fillCount${mAdList.size}")
        if (mAdList.size > 0) {
            for ((index, server_bidAd) in mAdList.withIndex()) {
                val entity = TTAdData().apply {
                    mBdNativeExpressAd = server_bidAd
                }
                adList.add(index, entity)
            }
        }
    }

    /**
     * Recomputes the shortfall from the list's current size, so ads the Baidu filler already added
     * count; fillCount only appears in the log. TT ads are appended at the end, and errors are
     * logged and swallowed.
     */
    private suspend fun fillTtFeedAds(adList: MutableList<IBasicCPUData>, fillCount: Int) {
        try {
            if (adList.size < 4) {
                val offset = 4 - adList.size
                Logger.e("")
                val mAdList = mTtFeedAdLoader.fetchAdsWithRetry(offset)
                Logger.e("$fillCount${mAdList.size}")
                if (mAdList.isNotEmpty()) {
                    mAdList.forEach {
                        val entity = TTAdData().apply {
                            mTtNativeExpressAd = it
                        }
                        adList.add(entity)
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            Logger.error("$e")
        }
    }

    /**
     * The ratio is cumulative: 4 ads and 8 news items on the first page log 4/12, about 0.33.
     * Nothing is logged until some news has been counted.
     */
    private fun statisticsFillRate(adSize: Int, infoSize: Int) {
        try {
            mTotalAdSize += adSize
            mTotalInfoSize += infoSize
            if (mTotalInfoSize > 0) {
                val fillRatio = mTotalAdSize.toFloat() / (mTotalAdSize + mTotalInfoSize)
                Logger.e("$fillRatio")
            }
        } catch (e: Throwable) {
            // 统计失败时忽略
        }
    }

    /*广告监听回调*/
    override fun onAdError(msg: String?, errCode: Int) {
        mCpuLoadAdSuccess = false
        if (mIndexMap.size > 0) {
            mIndexMap.removeAt(0).handleError(errCode, msg)
        }
    }

    /**
     * A null list answers the waiting page as an empty one; if no request is waiting, the answer
     * is dropped, while mResponseNum still counts it.
     */
    override fun onAdLoaded(list: MutableList<IBasicCPUData>?) {
        Log.i("TEST_TEST", "list = $list")
        mResponseNum++
        if (list != null) {
            mCpuLoadAdSuccess = true
            if (mIndexMap.size > 0) {
                mIndexMap.removeAt(0).handleResult(list)
            }
        } else if (mIndexMap.size > 0) {
            // A null list still answers the waiting page, as an empty one.
            mIndexMap.removeAt(0).handleResult(mutableListOf())
        }
    }

    /**
     * Holds one request's answer. Each handler sets its fields before countDown, and countDown
     * happens-before a successful await, so load sees those values once await returns.
     */
    inner class LoadBean(var pageIndex: Int = 0, var mCountDownLatch: CountDownLatch?) {

        private fun countDown() {
            mCountDownLatch?.countDown()
        }

        var result: MutableList<IBasicCPUData>? = null
        var reqSuccess = false
        /**
         * -1 means no error was reported; load compares against it to decide whether to retry.
         */
        var resultErrCode = -1

        fun handleError(errCode: Int, msg: String?) {
            reqSuccess = false
            resultErrCode = errCode
            result = null
            countDown()
            Log.i("TEST_TEST", "$mResponseNum$errCode , msg = $msg")
        }

        fun handleResult(result: MutableList<IBasicCPUData>) {
            reqSuccess = true
            this.result = result
            countDown()
            Log.i("TEST_TEST", "结果次数,成功$mResponseNum${Thread.currentThread().name}")
        }
    }

}
