/*
 * Counts dwell-time activations on a detail screen. onCreate builds a runnable, onResume posts it
 * on the main-thread Handler after TIME milliseconds, and onPause or onDestroy cancel it. onCreate
 * must run first, because before that there is nothing to post. The companion counters are shared
 * by all instances in the process. Once the activation count reaches the configured number, every
 * further activation calls ActiveUpManager.onUploadCustomActive, while the success event is
 * reported at most once per process.
 */
package com.drasabex.app.news.infostream.business.helper

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.drasabex.app.news.infostream.app.config.SPUtils
import com.drasabex.app.news.infostream.business.analysis.ActiveUpManager
import com.drasabex.app.news.infostream.business.analysis.bean.ActiveAnalysisHelper
import com.drasabex.app.news.infostream.model.entity.AnalysisAgent
import com.drasabex.app.news.mrkw.vm.action.bean.AnalysisHashMap
import java.util.Timer
import com.drasabex.app.news.infostream.app.config.ContextHolder
import com.drasabex.app.news.infostream.util.LogUtils as LogUtil

/** The same helper under the name the ui calls it by (Kotlin callers; Java callers name DetailActiveManager). */
typealias DetailActivityHelper = DetailActiveManager

/**
 * 详情页停留激活管理
 */
class DetailActiveManager {
    /**
     * Uses the main looper, so the runnable always runs on the UI thread.
     */
    private val mH = Handler(Looper.getMainLooper())

    private var mRunnableUploadActive: Runnable? = null
    /**
     * Defaults to 2 activations and 10,000 ms when AbstractConfigSaver has not stored mrkw_Count
     * or mrkw_Time.
     */
    private val count = SPUtils.getInstance().getInt("mrkw_Count", 2)
    private val time =  SPUtils.getInstance().getInt("mrkw_Time", 10 * 1000)

    private val mConditionsCount = count // 满足激活的条件次数
    private var mConditionsTime = time// 单次激活时间

    init {
        // Every new instance overwrites the shared TIME with the time it has read.
        TIME = time
    }

    fun onCreate(activity: Activity?, pId: String?) {
        // Counts onCreate calls across the whole process and sends that running total with the
        // detail_launch event.
        LAUNCH_COUNT++
        AnalysisAgent.uploadEvent(ContextHolder.context.applicationContext,"detail_launch", AnalysisHashMap.get().append("scene", "onCreate").append("pId", pId).append("count", LAUNCH_COUNT))
        // 初始化updateActive
        LogUtil.debug("DetailActivityHelper", "配置激活条件=" + mConditionsTime + "毫秒 $mConditionsCount"+"次")

        mRunnableUploadActive = Runnable {
            // Clearing the field makes later onResume calls do nothing, so one instance
            // contributes at most one activation.
            mRunnableUploadActive = null
            // ACTIVE_COUNT is shared. With a count of 2, the first page that stays visible for
            // TIME gives 1, and a second page reaches 2 and triggers the upload.
            val count = ++ACTIVE_COUNT
            mConditionsTime = time
            TIME =  mConditionsTime
            LogUtil.debug("DetailActivityHelper", "激活第" + count + "次成功")
            // The >= test makes every later activation upload again. The flag below limits the
            // success statistic to a single report.
            if (ACTIVE_COUNT >= mConditionsCount) {
                LogUtil.debug("DetailActivityHelper", "达成激活条件,次数=" + ACTIVE_COUNT)
                ActiveUpManager.onUploadCustomActive()
                //统计达成激活条件
                if (!HAS_STAT_MEET_CUSTOM_ACTIVE_COND) {
                    ActiveAnalysisHelper.doAnalysisCustomSuccess(mConditionsCount, mConditionsTime)
                    HAS_STAT_MEET_CUSTOM_ACTIVE_COND = true
                }
            }
        }
    }

    fun onDestroy() {
        // Cancels a pending run so the callback never fires after the screen is gone.
        mRunnableUploadActive?.let { mH.removeCallbacks(it) }
    }

    fun onPause() {
        // Keeps the runnable, so the next onResume starts the delay over again instead of carrying
        // on from where it stopped.
        mRunnableUploadActive?.let { mH.removeCallbacks(it) }
    }

    fun onResume() {
        mRunnableUploadActive?.let {
            mH.removeCallbacks(it)
            LogUtil.debug("DetailActivityHelper", "开始激活，单次激活时间=" + TIME + "，已完成" + ACTIVE_COUNT +
                    "次，共" + mConditionsCount + "次 ")
            // Always waits the full TIME. For example, pausing after 7 of 10 seconds means another
            // full 10 seconds on resume.
            mH.postDelayed(it, TIME.toLong())
        }
    }


    var timer: Timer? = null

    /** DetailActivityHelper names of the lifecycle calls (DetailsActivity). */
    fun init(activity: Activity?, pId: String?) = onCreate(activity, pId)

    /**
     * start, flush and destroy simply forward to onResume, onPause and onDestroy.
     */
    fun start() = onResume()

    fun flush() = onPause()

    fun destroy() = onDestroy()

    companion object {
        // These values live for the whole process and are never reset here.
        private var TIME = 10 * 1000 // 单次激活时间
        private var LAUNCH_COUNT = 0
        private var ACTIVE_COUNT = 0 // 激活次数
        private var HAS_STAT_MEET_CUSTOM_ACTIVE_COND = false // 已统计达成激活条件
    }


}
