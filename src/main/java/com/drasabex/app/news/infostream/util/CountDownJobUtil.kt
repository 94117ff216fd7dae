/*
 * Counts how often a countdown timer finishes and, once a threshold from preferences is reached,
 * posts an activation report (data type 1) or a next-day retention report (data type 4). The
 * device is identified by a stored oaid or, when that is empty, by an IMEI. uploadRetrievalTime
 * decides whether to start the timer, the timer's finish calls uploadRetrieval(), and that
 * method's success callbacks set the FIRST_USER, FIRST_USER_TIME and SECOND_USER preferences that
 * later calls read. A separate flow-based countdown helper returns a cancellable Job.
 */
package com.drasabex.app.news.infostream.util

import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import com.hjq.http.EasyHttp
import com.hjq.http.lifecycle.ApplicationLifecycle
import com.hjq.http.listener.OnHttpListener
import com.drasabex.app.news.infostream.app.BuildHolder
import com.drasabex.app.news.infostream.app.config.ContextHolder
import com.drasabex.app.news.infostream.app.config.SPUtils
import com.drasabex.app.news.infostream.app.config.SPUtils as SharedPreferenceUtil
import com.drasabex.app.news.infostream.business.helper.AppChannel
import com.drasabex.app.news.infostream.model.net.model.NewRetrievalAPi
import com.drasabex.app.news.infostream.model.net.model.NewRetrievalImeiAPi
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

object CountDownJobUtil {
    /**
     * One timer instance is shared by start and cancel, and it is created only once per process.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Starts at 1 and keeps its last value when getChannel matches no known channel string.
     */
    var channelNum = 1

    /**
     * In-memory cache of the IMEI, so preferences and ImeiUtils are not queried on every report.
     */
    private var mImei: String? = null
    /**
     * Maps the current channel string to a number through independent checks, then pins the
     * result. The first non-zero number is saved under KEY_USER_CHANNEL_NUM, and every later call
     * replaces channelNum with that saved value. For example, if the first run saves 4, a later
     * run whose channel maps to 2 still reports 4.
     */
    private fun getChannel() {
        if (AppChannel.getChannel() == "oppo")
            channelNum = 1
        if (AppChannel.getChannel() == "xiaomi")
            channelNum = 2
        if (AppChannel.getChannel() == "oppoads")
            channelNum = 3
        if (AppChannel.getChannel() == "vivo")
            channelNum = 4
        if (AppChannel.getChannel() == "vivoads")
            channelNum = 5
        if (AppChannel.getChannel() == "huawei")
            channelNum = 6
        if (AppChannel.getChannel() == "huaweiads")
            channelNum = 7
        if (AppChannel.getChannel() == "xiaomiads")
            channelNum = 9
        if (AppChannel.getChannel() == "honor")
            channelNum = 10
        if (AppChannel.getChannel() == "honorads")
            channelNum = 11
        if (AppChannel.getChannel() == "toutiao")
            channelNum = 12
        if (AppChannel.getChannel() == "baidu")
            channelNum = 13
        // A stored 0 means no value has been saved yet, because every mapped number and the
        // default are non-zero.
        if (SharedPreferenceUtil.getInstance()!!.getInt("KEY_USER_CHANNEL_NUM", 0) == 0) {
            SharedPreferenceUtil.getInstance()!!.putInt("KEY_USER_CHANNEL_NUM", channelNum)
        }else{
            channelNum = SharedPreferenceUtil.getInstance()!!.getInt("KEY_USER_CHANNEL_NUM", 0)
        }
    }

    // 获取本地存储的 IMEI
    private fun getSavedImei(): String? {
        // An empty cache counts as missing, so an empty IMEI is looked up again on the next call.
        if (!mImei.isNullOrEmpty()) {
            return mImei
        }

        // The default is an empty string, so empty means nothing has been stored yet.
        var savedImei: String? = SPUtils.getInstance().getString("imei", "")
        // Any exception from reading or saving is discarded. The method then returns whatever
        // savedImei held at that point, which may be null or empty, and callers send it as is.
        kotlin.runCatching {
            if (savedImei.isNullOrEmpty()) {
                savedImei = ImeiUtils.getImei(ContextHolder.context)
                if (!savedImei.isNullOrEmpty()) {
                    // Only non-empty values are persisted, so a failed read is retried on a later
                    // call instead of being stored.
                    SPUtils.getInstance().putNullableString("imei", savedImei)
                }
            }
            this.mImei = savedImei
        }
        return savedImei
    }

    /**
     * 获取当前天的开始时间戳（0 点 0 分 0 秒 0 毫秒）
     */
    internal fun getStartOfCurrentDayTimestamp(): Long {
        // Uses the current time in the default time zone with the time fields zeroed, which gives
        // local midnight. For example, 15:42:10.123 becomes 00:00:00.000 of the same day. This
        // value is stored in FIRST_USER_TIME and compared against it.
        val todayStart = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        return todayStart.timeInMillis
    }

    /**
     * 取消倒计时
     */
    fun channelRetrievalTime() {
        // Only stops the timer and keeps the instance, so startRetrievalTime can start it again.
        Log.i("上报埋点计时器取消", "计时器取消")
        // Does nothing if the timer has never been started.
        countDownTimer?.cancel()
    }

    /**
     * 启动上报计时器方法
     */
    fun startRetrievalTime() {
        // A reused timer keeps the duration read when it was created, so a later change to
        // mrkw_Time only takes effect in a new process.
        countDownTimer?.let {
            it.start()
            Log.i("不初始化countDownTimer启动上报埋点", "不初始化countDownTimer启动上报埋点")
        } ?: run {
            Log.i("第一次初始化countDownTimer启动上报埋点", "初始化countDownTimer启动上报埋点")
            // The duration in milliseconds comes from mrkw_Time, defaulting to 10000 (10 s). Ticks
            // every 1000 ms do nothing.
            val key = SPUtils.getInstance().getInt("mrkw_Time", 10000).toLong()
            countDownTimer = object : CountDownTimer(key, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                }

                // Each completed countdown counts as one event toward the report thresholds.
                override fun onFinish() {
                    uploadRetrieval()
                }
            }.start()
        }
    }

    /**
     * 上报接口
     */
    fun uploadRetrievalTime() {
        //处理上报接口
        if (SharedPreferenceUtil.getInstance()!!.getBoolean("SECOND_USER", false)) {
            // Once the retention report has succeeded, the timer is never started again.
            return
        }
        if (SharedPreferenceUtil.getInstance()!!.getBoolean("FIRST_USER", false)) {
            // Both values are local midnights, so the difference is 86,400,000 only on the
            // calendar day after activation. For example, with FIRST_USER_TIME at Monday 00:00,
            // the timer starts on Tuesday, but on Wednesday the difference is 172,800,000 and
            // nothing starts.
            if (getStartOfCurrentDayTimestamp() - (SharedPreferenceUtil.getInstance()!!.getLong(
                    "FIRST_USER_TIME",
                    0
                )) == 1 * 24 * 60 * 60 * 1000L
            ) {
                startRetrievalTime()
            }
        } else {
            // A user not yet activated always starts the timer.
            startRetrievalTime()
        }
    }

    /**
     * 上报接口
     * @param oaId ID标识
     * @param dataType 要上传的数据类型
     */
    fun uploadRetrieval(oaId: String, dataType: Int) {
        // Refreshes channelNum before the request is built.
        getChannel()
        // The request is tied to the application lifecycle rather than to a screen.
        EasyHttp.post(ApplicationLifecycle.getInstance())
            .api(
                NewRetrievalAPi().setPkg(BuildHolder.APPLICATION_ID).setChannel(channelNum)
                    .setTimestamp(System.currentTimeMillis())
                    .setOuId(oaId).set_ouId_(oaId)
                    .setAppType(1).setDataType(dataType)
                    .setVersion(
                        BuildHolder.VERSION_NAME
                    )
            )
            .request(object : OnHttpListener<BaseResponse> {
                // Success is only logged. Unlike uploadRetrieval(), these manual reports change no
                // preference flags.
                override fun onHttpSuccess(response: BaseResponse?) {
                    Log.i("上报埋点更新计时器成功：", "${response}")
                }

                // Failures are dropped without a retry.
                override fun onHttpFail(e: Throwable) {
                }

            })
    }

    /**
     * 通过 IMEI 上报接口
     * @param dataType 要上传的数据类型
     */
    fun uploadRetrievalImei(dataType: Int) {
        getChannel()
        // The IMEI may be null or empty here and is sent unchanged.
        mImei = getSavedImei()
        EasyHttp.post(ApplicationLifecycle.getInstance())
            .api(
                NewRetrievalImeiAPi().setPkg(BuildHolder.APPLICATION_ID).setChannel(channelNum)
                    .setTimestamp(System.currentTimeMillis())
                    .setAppType(1).setDataType(dataType)
                    .setVersion(
                        BuildHolder.VERSION_NAME
                    ).setImei(mImei).set_imei_(mImei)
            )
            .request(object : OnHttpListener<BaseResponse> {
                override fun onHttpSuccess(response: BaseResponse?) {
                    Log.i("上报埋点更新计时器成功：", "${response}")
                }

                override fun onHttpFail(e: Throwable) {
                }

            })
    }

    /**
     * Every call increments KEY_USER_LOOK_AD_TIME_FIRST and checks it against mrkw_Count (default
     * 2). With the default, the first finish gives 1 and does nothing, while the second gives 2
     * and proceeds. The counter is never reset here, so every later call also passes the check.
     */
    fun uploadRetrieval() {
		// Read once. An empty oaid selects the IMEI request in both branches below.
		val ids = SPUtils.getInstance().getString("oaid", "")
        SharedPreferenceUtil.getInstance()!!.putInt(
            "KEY_USER_LOOK_AD_TIME_FIRST",
            SharedPreferenceUtil.getInstance()!!.getInt("KEY_USER_LOOK_AD_TIME_FIRST", 0) + 1
        )
        if (SharedPreferenceUtil.getInstance()!!.getInt(
                "KEY_USER_LOOK_AD_TIME_FIRST",
                0
            ) >= SPUtils.getInstance().getInt("mrkw_Count", 2)
        ) {
            //次日活跃
            if (SharedPreferenceUtil.getInstance()!!.getBoolean("FIRST_USER", false)) {
                // The second counter advances only on the day after activation, so it counts only
                // next-day finishes.
                if (getStartOfCurrentDayTimestamp() - (SharedPreferenceUtil.getInstance()!!.getLong(
                        "FIRST_USER_TIME",
                        0
                    )) == 1 * 24 * 60 * 60 * 1000L
                ) {
                    SharedPreferenceUtil.getInstance()!!.putInt(
                        "KEY_USER_LOOK_AD_TIME_SECOND",
                        SharedPreferenceUtil.getInstance()!!.getInt("KEY_USER_LOOK_AD_TIME_SECOND", 0) + 1
                    )
                    // Next-day finishes must reach the same mrkw_Count threshold before retention
                    // is reported.
                    if (SharedPreferenceUtil.getInstance()!!
                            .getInt(
                                "KEY_USER_LOOK_AD_TIME_SECOND",
                                0
                            ) >= SPUtils.getInstance().getInt("mrkw_Count", 2)
                    ) {
                        //次日留存用户
                        if ((SharedPreferenceUtil.getInstance()!!
                                .getBoolean("SECOND_USER", false))
                        ) {
                            //是否为次日留存用户
                            return
                        }
                        // SECOND_USER is set only in a success callback. A failed request
                        // therefore leaves it false, and the next finish sends the report again.
                        getChannel()
                        // With no oaid stored, the device is identified by IMEI instead.
                        if (TextUtils.isEmpty(ids)) {
                        	mImei = getSavedImei()
                            EasyHttp.post(ApplicationLifecycle.getInstance())
                                .api(
                                    NewRetrievalImeiAPi().setPkg(BuildHolder.APPLICATION_ID).setChannel(channelNum)
                                        .setTimestamp(System.currentTimeMillis())
                                        .setAppType(1).setDataType(4)
                                        .setVersion(BuildHolder.VERSION_NAME).setImei(mImei).set_imei_(mImei)
                                )
                                .request(object : OnHttpListener<BaseResponse> {
                                    // Setting SECOND_USER stops both this branch and
                                    // uploadRetrievalTime from doing any further work.
                                    override fun onHttpSuccess(response: BaseResponse) {
                                        SharedPreferenceUtil.getInstance()!!
                                            .putBoolean("SECOND_USER", true)
                                        Log.i("上报埋点uploadRetrieval成功：", "${response}")
                                    }

                                    override fun onHttpFail(e: Throwable) {
                                    }

                                })
                        } else {
                            // The oaid is read again from preferences for both identifier fields.
                            EasyHttp.post(ApplicationLifecycle.getInstance())
                                .api(
                                    NewRetrievalAPi().setPkg(BuildHolder.APPLICATION_ID)
                                        .setChannel(channelNum).setTimestamp(System.currentTimeMillis())
                                        .setOuId(SPUtils.getInstance().getString("oaid", ""))
                                        .set_ouId_(SPUtils.getInstance().getString("oaid", ""))
                                        .setAppType(1).setDataType(4)
                                        .setVersion(
                                            BuildHolder.VERSION_NAME
                                        )
                                )
                                .request(object : OnHttpListener<BaseResponse> {
                                    override fun onHttpSuccess(response: BaseResponse) {
                                        SharedPreferenceUtil.getInstance()!!
                                            .putBoolean("SECOND_USER", true)
                                        Log.i("上报埋点uploadRetrieval成功：", "${response}")
                                    }

                                    override fun onHttpFail(e: Throwable) {
                                    }

                                })

                        }
                    }
                }
            } else {
                // Users not yet activated send the activation report, data type 1.
                getChannel()
                //是否为激活用户
                if (TextUtils.isEmpty(ids)) {
                    mImei = getSavedImei()
                    EasyHttp.post(ApplicationLifecycle.getInstance())
                        .api(
                            NewRetrievalImeiAPi().setPkg(BuildHolder.APPLICATION_ID).setChannel(channelNum)
                                .setTimestamp(System.currentTimeMillis())
                                .setAppType(1).setDataType(1)
                                .setVersion(BuildHolder.VERSION_NAME).setImei(mImei).set_imei_(mImei)
                        )
                        .request(object : OnHttpListener<BaseResponse> {
                            // Saves today's midnight as the anchor for the next-day comparison in
                            // uploadRetrievalTime and uploadRetrieval.
                            override fun onHttpSuccess(response: BaseResponse) {
                                SharedPreferenceUtil.getInstance()!!
                                    .putBoolean("FIRST_USER", true)
                                SharedPreferenceUtil.getInstance()!!
                                    .putLong(
                                        "FIRST_USER_TIME",
                                        getStartOfCurrentDayTimestamp()
                                    )
                                Log.i("上报埋点uploadRetrieval成功：", "${response}")
                            }

                            // FIRST_USER stays false on failure. Because the counter is already at
                            // the threshold, the next finish sends the activation report again.
                            override fun onHttpFail(e: Throwable) {
                            }

                        })
                } else {
                EasyHttp.post(ApplicationLifecycle.getInstance())
                    .api(
                        NewRetrievalAPi().setPkg(BuildHolder.APPLICATION_ID).setChannel(channelNum)
                            .setTimestamp(System.currentTimeMillis())
                            .setOuId(SPUtils.getInstance().getString("oaid", ""))
                            .set_ouId_(SPUtils.getInstance().getString("oaid", ""))
                            .setAppType(1).setDataType(1)
                            .setVersion(
                                BuildHolder.VERSION_NAME
                            )
                    )
                    .request(object : OnHttpListener<BaseResponse> {
                        override fun onHttpSuccess(response: BaseResponse) {
                            SharedPreferenceUtil.getInstance()!!
                                .putBoolean("FIRST_USER", true)
                            SharedPreferenceUtil.getInstance()!!
                                .putLong("FIRST_USER_TIME", getStartOfCurrentDayTimestamp())
                            Log.i("上报埋点uploadRetrieval成功：", "${response}")
                        }

                        override fun onHttpFail(e: Throwable) {
                        }

                    })
                }
            }
        }
    }

    /**
     * Emits values from duration down to 0 in steps of interval, waiting interval seconds before
     * each emission. For example, duration 3 with interval 1 emits 3, 2, 1, 0 over 4 seconds, and
     * duration 5 with interval 2 emits 5, 3, 1. The returned Job can be cancelled to stop the
     * countdown early.
     */
    fun countDownCoroutine(
        duration: Int,
        interval: Int = 1,
        scope: CoroutineScope,
        onTick: (time: Int) -> Unit,
        onStart: ((time: Int) -> Unit)? = null,
        onCompletion: (() -> Unit)? = null
    ): Job {
        // A zero or negative duration or interval is rejected.
        if (duration > 0 && interval > 0) {
            return flow<Int> {
                for (i in duration downTo 0 step interval) {
                    delay((interval * 1000).toLong())
                    emit(i)
                }
            }.onEach {
                // flowOn(Dispatchers.Main) applies to the upstream operators, so onTick, onStart
                // and onCompletion all run on the main dispatcher.
                onTick(it)
            }.onStart {
                // 如发射前设置数据，运行于协程内，操作UI会抛出异常：only the original thread that created a view hierarchy can touch its views
                onStart?.invoke(duration)
            }.onCompletion {
                // Runs after the last emission and also when the Job is cancelled or fails.
                onCompletion?.invoke()
            }.flowOn(Dispatchers.Main).launchIn(scope)

        } else {
            // Thrown for zero as well as negative values.
            throw IllegalArgumentException("duration or interval can not less than zero")
        }
    }
}
