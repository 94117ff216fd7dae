/*
 * Reports app activation and next-day retention, deciding from per-day markers in SPUtils
 * preferences whether each upload is still due. An upload first obtains an identifier through
 * checkOaid, from memory, from preferences or from UMConfigure, and then passes it to
 * CountDownJobUtil (system activation) or to the ServerActiveClient requests (custom activation
 * and retention). The object is its own coroutine scope, so custom uploads run on the IO
 * dispatcher without blocking the caller. The first-day date, the retained day string and the
 * FIRST_USER and CUSTOM_2DAY_REPORTED flags together decide what doCustomUp sends on a later run.
 */
package com.drasabex.app.news.infostream.business.analysis

import android.text.TextUtils
import com.drasabex.app.news.infostream.app.config.ContextHolder
import com.drasabex.app.news.infostream.app.config.SPUtils
import com.drasabex.app.news.infostream.business.analysis.bean.ActiveAnalysisHelper
import com.drasabex.app.news.infostream.business.helper.AppChannel
import com.drasabex.app.news.infostream.business.analysis.bean.WrapId
import com.drasabex.app.news.infostream.util.CountDownJobUtil
import com.drasabex.app.news.infostream.util.ImeiUtils
import com.drasabex.app.news.infostream.util.LogUtils
import com.drasabex.app.news.infostream.util.NetWorkUtils as NetworkUtils
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.listener.OnGetOaidListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Acts as a singleton, so the cached ids and the coroutine job are shared by every caller in the
 * process.
 */
object ActiveUpManager : IActive, CoroutineScope {

    /**
     * A SupervisorJob keeps one failed upload coroutine from cancelling the others launched in
     * this scope.
     */
    private var job: Job = SupervisorJob()

    private val client = ServerActiveClient()
    /**
     * Coroutines launched without a dispatcher run on Default, and doCustomUp is started on IO
     * explicitly.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Default
    /**
     * Written from the OAID listener callback, which may run on another thread, so it is volatile
     * to make that write visible to later readers.
     */
    @Volatile
    private var mOaid: String? = null
    private var mImei: String? = null

    fun getIMEI(): String? {
        return mImei
    }

    /**
     * The in-memory value wins when it is non-empty; otherwise the value persisted by an earlier
     * checkOaid run is used.
     */
    fun getSavedOaid(): String? {
        if (!mOaid.isNullOrEmpty()) return mOaid
        return SPUtils.getInstance().getString("oaid", "")
    }

    /**
     * 拿到oaid再去请求
     */
    private inline fun checkOaid(crossinline action: (oaid: String?) -> Unit) {
        // The action runs at most once per call when a stored OAID exists. Otherwise it runs later
        // from the listener, only while mOaid is still null, so a repeated callback after a
        // non-null id is ignored. A null id leaves mOaid null, so a later callback would run the
        // action again.
        runCatching {
            LogUtils.d("checkOaid")
            val oaid = getSavedOaid()
            if (oaid.isNullOrEmpty()) {
                LogUtils.d("saved oaid.isEmpty()")
                UMConfigure.getOaid(ContextHolder.context, object : OnGetOaidListener {
                    override fun onGetOaid(id: String?) {
                        if (mOaid == null) {
                            mOaid = id
                            LogUtils.d("通过UM获取到oaid=$id ${Thread.currentThread().name}")
                            SPUtils.getInstance().putNullableString("oaid", id)
                            action(id)
                        }
                    }
                })
            } else {
                action(oaid)
            }
        }
    }

    /**
     * The stored first-day string marks that the first-day custom activation succeeded, and it is
     * written only by saveUpFirstCustomDay.
     */
    private fun getUpFirstCustomDay(): String? {
        return runCatching {
            val firstCustomDay = SPUtils.getInstance().getString("upload_active_record")
            LogUtils.d("firstCustomDay = $firstCustomDay")
            firstCustomDay
        }.onFailure {
            LogUtils.e("getUpFirstCustomDay error = $it")
        }.getOrNull()
    }

    private fun saveUpFirstCustomDay() {
        runCatching {
            val currentDay = getCurrentDay()
            LogUtils.d("getCurrentDay() = $currentDay")
            SPUtils.getInstance().putString("upload_active_record", currentDay)
        }.onFailure {
            LogUtils.e("saveUpFirstCustomDay error = $it")
            it.printStackTrace()
        }
    }

    private fun getLastUpSysDay() = SPUtils.getInstance().getString("upload_active_sys_day")

    /**
     * True once any day has been stored under upload_active_sys_day, whichever day that is.
     */
    fun isTodayAlreadyUpSysActive() = !getLastUpSysDay().isNullOrEmpty()

    /**
     * Days are compared as strings elsewhere, which works only because every stored day goes
     * through this same yyyy-MM-dd format.
     */
    fun getCurrentDay() = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(
        System.currentTimeMillis()
    )

    private fun parseDate(day: String): Date? {
        return runCatching {
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(day)
        }.onFailure {
            LogUtils.d("getDate onFailure $it")
            it.printStackTrace()
        }.getOrNull()
    }

    private fun saveUpSysToday() {
        SPUtils.getInstance().putString(
            "upload_active_sys_day", getCurrentDay()
        )
    }

    /**
     * A substring check against the stored text, which saveActive2days writes as the day followed
     * by a space. A read failure falls through to false.
     */
    private fun isActiveRetainedAtDay(day: String): Boolean {
        runCatching {
            val retainedDays = SPUtils.getInstance().getString("active_retained_days", "")
            if (retainedDays.contains(day)) return true
        }
        return false
    }

    /**
     * 保存当前激活的留存天数
     */
    private fun saveActive2days(day: String): Boolean {
        // Writes only when the day is not already present, and returns true just in that case. A
        // failure returns false.
        return runCatching {
            if (!isActiveRetainedAtDay(day)) {
                SPUtils.getInstance().putString("active_retained_days", "$day ")
                return@runCatching true
            }
            return@runCatching false
        }.getOrDefault(false)
    }

    /**
     * 获取IMEI
     */
    private fun getSavedImei(): String? {
        // The lookup order is the memory cache, then preferences, then ImeiUtils. Only a non-empty
        // IMEI from ImeiUtils is persisted.
        mImei?.let {
            if (it.isNotEmpty()) return it
        }
        var imei: String? = SPUtils.getInstance().getString("imei", "")
        runCatching {
            if (imei.isNullOrEmpty()) {
                imei = ImeiUtils.getImei(ContextHolder.context)
                if (!imei.isNullOrEmpty()) {
                    SPUtils.getInstance().putNullableString("imei", imei)
                }
            }
            // The result is cached even when empty, so later calls skip the memory shortcut and
            // read preferences again. A throw before this line leaves mImei unchanged.
            mImei = imei
        }
        return imei
    }

    override fun onUploadSysActive() {
        LogUtils.d("调用 onUploadSysActive ${Thread.currentThread().name}")
        runCatching {
            LogUtils.d("上传系统激活")
            checkOaid {
                // This checks the oaid passed to the callback, whether it was read from prefs or
                // obtained through UM; without one, the IMEI upload is used.
                if (!TextUtils.isEmpty(it)) {
                    CountDownJobUtil.uploadRetrieval(it!!, 101)
                } else {
                    CountDownJobUtil.uploadRetrievalImei(101)
                }
            }
        }.onFailure {
            LogUtils.w("上传系统激活失败 $it")
        }
    }

    /***
     * 返回天数间隔
     */
    private fun computeDaysDiff(start: Date, end: Date): Int {
        // Integer division truncates toward zero. For example, a gap of 47 hours is 169,200,000
        // ms, which divided by 86,400,000 gives 1. A negative gap yields a negative count.
        return runCatching {
            val timeInterval = start.time
            val intervalDays = end.time - timeInterval
            ((intervalDays / (24 * 60 * 60 * 1000)).toInt())
        }.getOrDefault(0)
    }

    /**
     * Classifies a failed upload for analytics. No network is reported first and returns early,
     * and only with a network is a missing OAID reported as no_id.
     */
    private fun checkUpError(type: ActiveType) {
        runCatching {
            if (!NetworkUtils.isNetworkAvailable(ContextHolder.context)) {
                LogUtils.d("无网络")
                ActiveAnalysisHelper.doAnalysisFail(
                    if (type == ActiveType.SYS) "active_sys_result"
                    else "active_custom_result",
                    getCurrentDay(),
                    "active_up_fail_no_network"
                )
                LogUtils.w("激活失败，无网络")
                return@runCatching
            }
            if (getSavedOaid().isNullOrEmpty()) {
                ActiveAnalysisHelper.doAnalysisFail(
                    if (type == ActiveType.SYS) "active_sys_result"
                    else "active_custom_result",
                    getCurrentDay(),
                    "active_up_fail_no_id"
                )
                LogUtils.w("激活失败，没有WrapId")
            }
        }
    }

    private suspend fun doSysUp(oaid: String?) {
        runCatching {
            // Skips the whole upload once any system-upload day has been saved.
            if (!isTodayAlreadyUpSysActive()) {
                val wrapId = WrapId()
                wrapId.oaid = oaid
                wrapId.imei = getSavedImei()
                // Throwing here routes an unusable id pair into onFailure, which records the
                // reason through checkUpError.
                if (wrapId.isNullOrEmpty()) {
                    throw Exception("WrapId is null or empty")
                }
                if (!TextUtils.isEmpty(oaid)) {
                    CountDownJobUtil.uploadRetrieval(oaid!!, 101)
                } else {
                    CountDownJobUtil.uploadRetrievalImei(101)
                }
            }
        }.onFailure {
            checkUpError(ActiveType.SYS)
        }
    }

    override fun onUploadCustomActive() {
        runCatching {
            LogUtils.d("准备上传自定义激活")
            checkOaid {
                // Launched in this object's scope, so the network call leaves the listener or
                // caller thread, and a failure inside it is handled by doCustomUp itself.
                launch(Dispatchers.IO) { doCustomUp(it) }
            }
        }.onFailure {
            LogUtils.w("上传自定义激活失败 $it")
        }
    }

    suspend fun doCustomUp(oaid: String?) {
        runCatching {
            val wrapId = WrapId()
            wrapId.oaid = oaid
            wrapId.imei = getSavedImei()
            // 1.自定义激活上报
            val uploadCustomActiveDay: String? = getUpFirstCustomDay()
            // No recorded first day means the first-day activation has not succeeded yet.
            // FIRST_USER additionally blocks a resend if that flag was set while the day record is
            // missing.
            if (uploadCustomActiveDay.isNullOrEmpty()) {
                // 首日
                // 今天自定义激活没有上报过
                LogUtils.d("未自定义激活过，上报首日自定义激活")
                if (!SPUtils.getInstance().getBoolean("FIRST_USER", false)) {
                    doActiveCustomFirstDay(wrapId)
                }
            } else {
                // The stored day and today are in the same yyyy-MM-dd format, so equality means
                // the app is still on its first day.
                val firstCustomDay = uploadCustomActiveDay
                //判断今天是否是首日
                if (getCurrentDay() == firstCustomDay) {
                    LogUtils.d("无需上传，今天是首日自定义激活")
                } else {
                    //今天不是首日激活，判断今天是否可以上传次留
                    if (isActiveRetainedAtDay(getCurrentDay())) {
                        //今天次留已经上报过了
                        LogUtils.d("第${getCurrentDay()}天次留已经上报过")
                        // runCatching is inline, so this return leaves doCustomUp entirely, not
                        // just the lambda.
                        return
                    } else {
                        LogUtils.d("开始上报次留")
                    }
                    // Once CUSTOM_2DAY_REPORTED is set, next-day retention is never reported again.
                    if (!SPUtils.getInstance().getBoolean("CUSTOM_2DAY_REPORTED", false)) {
                        doActiveMoreThen2Day(wrapId)
                    }
                }
            }
        }.onFailure {
            checkUpError(ActiveType.CUSTOM)
            it.printStackTrace()
            LogUtils.d("上传自定义激活或留存失败" + it)
        }
    }

    /**
     * 自定义首日激活
     */
    private suspend fun doActiveCustomFirstDay(wrapId: WrapId) {
        runCatching {
            // A null response or a non-zero ret leaves the first-day record unwritten, so the next
            // doCustomUp call tries again.
            val activeAtCustom = client.fetchActiveAtCustom(wrapId)
            activeAtCustom?.let {
                if (it.ret == 0) {
                    LogUtils.d("自定义首日激活上报成功->$it")
                    saveUpFirstCustomDay()
                    ActiveAnalysisHelper.doAnalysisActive(
                        "activation_custom", it, AppChannel.getChannel()
                    )
                    // Set after the first-day record, and checked in doCustomUp only when that
                    // record is missing.
                    SPUtils.getInstance().putBoolean("FIRST_USER", true)
                }
            }
        }.onFailure {
            LogUtils.d("doActiveCustomFirstDay error->$it")
            it.printStackTrace()
        }
    }

    /**
     * 自定义激活，存留
     */
    private suspend fun doActiveMoreThen2Day(wrapId: WrapId) {
        runCatching {
            // The non-null assertions turn a missing or unparsable date into an exception, which
            // the onFailure branch below logs.
            val activeDay = getUpFirstCustomDay()!!
            val date = parseDate(activeDay)!!
            val today = parseDate(getCurrentDay())!!
            //计算相差天数
            val dayDiff = computeDaysDiff(date, today)

            // Only a gap of exactly one day is reported. Any other gap does nothing and leaves
            // CUSTOM_2DAY_REPORTED unset.
            if (dayDiff != 1) {

            } else {
                // 次留
                val activeAtCustom = client.fetchActiveAtCustom2Day(dayDiff, wrapId)
                // As with the first-day request, only ret == 0 counts as success. Any other result
                // writes no markers, so a later call on the same day can retry.
                activeAtCustom?.let {
                    if (it.ret == 0) {
                        LogUtils.d("自定义次留：${dayDiff}天上报成功->$it")
                        // Recording today makes the isActiveRetainedAtDay check in doCustomUp stop
                        // a second report on the same day.
                        saveActive2days(getCurrentDay())
                        ActiveAnalysisHelper.doAnalysis2Day(dayDiff.toString(), it, getCurrentDay())
                        // 次留已经上报过
                        SPUtils.getInstance().putBoolean("CUSTOM_2DAY_REPORTED", true)
                    }
                }
            }
        }.onFailure {
            LogUtils.d("上报次留失败 $it")
        }

    }

}
