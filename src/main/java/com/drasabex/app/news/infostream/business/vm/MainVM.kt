/*
 * Runs the app's start-up configuration once the user accepts the agreement. It records consent,
 * starts Umeng analytics and push, starts the Baidu ad SDK, and then uses either stored settings
 * or a fresh server config. All state passes through SPUtils keys such as "agree", "Audit_mode",
 * "LAST_CHECK_UPGRADE_TIME" and "MRKW_UMENG_CHANNEL". Results reach the UI only through the two
 * SingleLiveEvent fields. "agree" must be stored before initConfigByLocal runs, because that
 * method posts nothing while it is false.
 */
package com.drasabex.app.news.infostream.business.vm

import android.app.Application
import android.text.TextUtils
import androidx.annotation.Keep
import androidx.lifecycle.viewModelScope
import com.baidu.mobads.sdk.api.BDAdConfig
import com.baidu.mobads.sdk.api.BDDialogParams
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.drasabex.app.news.infostream.app.AppBuildInfo
import com.drasabex.app.news.infostream.app.UmengTdHolder
import com.drasabex.app.news.infostream.app.config.AppConfig
import com.drasabex.app.news.infostream.app.config.SPUtils
import com.drasabex.app.news.infostream.app.config.ConfigHelper
import com.drasabex.app.news.infostream.app.config.SharedPrefs
import com.drasabex.app.news.infostream.business.helper.ChannelHelper
import com.drasabex.app.news.infostream.business.helper.NetConfigParser
import com.drasabex.app.news.infostream.model.entity.AnalysisAgent
import com.drasabex.app.news.infostream.model.entity.Config
import com.drasabex.app.news.infostream.model.entity.ConfigV2
import com.drasabex.app.news.infostream.util.NetWorkUtils
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent
import org.apache.commons.codec.binary.Base64
import com.drasabex.app.news.infostream.app.config.ContextHolder as AppContextHolder
import com.drasabex.app.news.infostream.util.LogUtils as LogUtil
import com.drasabex.app.news.infostream.business.helper.PushHelper
import com.drasabex.app.news.infostream.model.net.MainRepository as AdApiModel
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.abs

/**
 * Uses the injected repository as `model` for getKbConfig requests; server work runs in
 * viewModelScope on Dispatchers.IO.
 */
@Keep
class MainVM(val app: Application, model: AdApiModel) :
    BaseViewModel<AdApiModel>(app, model) {
    private val TAG = MainVM::class.java.simpleName

    /**
     * Set true at the end of initConfigAfterAgree's decision block. Because the server fetch is
     * launched asynchronously, true means only that a path was chosen, not that the fetch
     * finished.
     */
    @Keep
    var mConfigSuccess = false // 配置初始化流程是否已执行

    /**
     * Carries the final channel JSON from ConfigHelper; posted only when no "Audit_mode" value is
     * stored.
     */
    @Keep
    val mChannels = SingleLiveEvent<String>()

    /**
     * Posted with the stored audit flag whenever the key exists, so each initConfigByLocal call
     * fires at most one of the two events.
     */
    @Keep
    val mAuditMode = SingleLiveEvent<Boolean>()

    @Keep
    fun initAgree() {
        // Steps run in this order on an IO thread: saveAgreeInfo must write "agree" first,
        // otherwise initConfigByLocal at the end would skip notifying observers. No server request
        // is made here.
        viewModelScope.launch(Dispatchers.IO) {
            // 同意的情况
            LogUtil.info("初始化", "已经同意协议")
            saveAgreeInfo()
            initAnalysis()
            initAdConfig()
            // 初始化本地数据
            initConfigByLocal()
        }
    }

    /**
     * 友盟统计初始化
     */
    @Keep
    private fun initAnalysis() {
        // Stores the build's version code at the time consent is given.
        SharedPrefs.putLong("new_user_version_code", AppBuildInfo.getVersionCode())
        // Reports the policy grant to Umeng before UMConfigure.init is called.
        UMConfigure.submitPolicyGrantResult(getApplication(), true)
        val channel = SPUtils.getInstance().getString("MRKW_UMENG_CHANNEL")
        // Only an empty cached string counts as a first run. It caches ChannelHelper's channel, so
        // later launches keep initialising with that same stored channel.
        if ("" == channel) {
            SPUtils.getInstance()
                .putString("MRKW_UMENG_CHANNEL", ChannelHelper.getChannel())
            UMConfigure.init(
                getApplication(), AppBuildInfo.getUmengAppKey(), ChannelHelper
                    .getChannel(), UMConfigure.DEVICE_TYPE_PHONE, AppConfig.getLocalConfig().push.MESSAGE_SECRET
            )
            PushHelper.initPush(getApplication())
            UmengTdHolder.initGrowMore(getApplication())
        } else {
            UMConfigure.init(
                getApplication(),
                AppBuildInfo.getUmengAppKey(),
                channel,
                UMConfigure.DEVICE_TYPE_PHONE,
                AppConfig.getLocalConfig().push.MESSAGE_SECRET
            )
            PushHelper.initPush(getApplication())
            UmengTdHolder.initGrowMore(getApplication())
        }
        // The Baidu SDK permission switches are set after Umeng start-up; the last call turns on
        // the SDK's limit on personalised ads.
        MobadsPermissionSettings.setPermissionReadDeviceID(true)
        MobadsPermissionSettings.setPermissionLocation(true)
        MobadsPermissionSettings.setPermissionStorage(true)
        MobadsPermissionSettings.setPermissionAppList(true)
        MobadsPermissionSettings.setLimitPersonalAds(true)
    }

    @Keep
    fun initConfigAfterAgree() {
        // Any exception in the checks is swallowed here, leaving mConfigSuccess unchanged. For
        // example, a check 10h ago with stored audit false stays local. A check 30h ago while
        // online, or a stored Audit_mode of true, goes to the server on every call.
        runCatching {
            val checkNeedUpgrade = checkNeedUpgrade()
            val lastWasAuditMode = lastWasAuditMode()
            if (!checkNeedUpgrade && !lastWasAuditMode) {
                LogUtil.info("初始化", "配置==>24h内，不需要更新Channels")
                initConfigByLocal()
            } else {
                if (checkNeedUpgrade) {
                    LogUtil.info("初始化", "配置==>服务器配置已经过期或从未存储")
                } else {
                    LogUtil.info("初始化", "配置==>当前服务器配置是审核模式")
                }
                initConfigByServerV2()
            }
            mConfigSuccess = true
        }
    }

    @Keep
    private fun initAdConfig() {
        // Both dialog type and animation style are 0; the config is built with the Application and
        // then initialised.
        val builder = BDAdConfig.Builder().setAppsid(AppConfig.getAdAppId()).setDialogParams(
            BDDialogParams.Builder().setDlDialogType(0)
                .setDlDialogAnimStyle(0).build()
        )
        val config = builder.build(app)
        config.init()
    }

    /**
     * 从服务器获取配置信息（审核模式和Channels）
     */
    private fun initConfigByServerV2() {
        viewModelScope.launch(Dispatchers.IO) {
            LogUtil.info("初始化", "appId == " + AppBuildInfo.getFlavorAppId())
            runCatching {
                val channel = getDefaultUMChannel()
                val appId = AppBuildInfo.getAppId()
                val appToken = AppBuildInfo.getAppToken()
                // A response of another non-null type makes this cast throw, which lands in
                // onFailure like a network error.
                val config = model.getKbConfig(channel, appId, appToken) as ConfigV2?
                if (config == null) {
                    // A null response becomes a Throwable so it follows the same failure path.
                    throw Throwable("RespIsNullException")
                }
                NetConfigParser.parseConfigV2(config)
                // The timestamp is written only after parsing succeeds, so a failed fetch keeps
                // the old time and the next call retries.
                SPUtils.getInstance().putLong("LAST_CHECK_UPGRADE_TIME", System.currentTimeMillis())
                // Success and failure both end in initConfigByLocal, so observers are notified
                // from stored values either way.
                initConfigByLocal()
            }.onFailure {
                LogUtil.info("初始化", "请求服务器配置数据失败")
                it.printStackTrace()
                doFailureAnalysis(it)
                initConfigByLocal()
            }
        }
    }

    /**
     * 距离上次检查超过24小时且网络可用时，需要重新获取服务器配置
     */
    @Keep
    private fun checkNeedUpgrade(): Boolean {
        // A default of 0 means never checked: tail then equals the current epoch millis, far above
        // 24h, so the first online call fetches.
        val lastTime = SPUtils.getInstance().getLong("LAST_CHECK_UPGRADE_TIME", 0)
        val curTime = System.currentTimeMillis()
        LogUtil.debug(TAG, "checkUpgrade lastTime:$lastTime, curTime:$curTime")
        val tail = curTime - lastTime
        LogUtil.debug(TAG, "checkUpgrade: $tail")
        // 86,400,000 ms is 24h. abs() also treats a clock moved back by more than a day as
        // expired; for example, a tail of 90,000,000 leads on to the network check.
        if (abs(tail) > 86400000L) { // 超过了指定间隔(24h)需要重新检查
            val isNetworkAvailable =
                NetWorkUtils.isNetworkAvailable(AppContextHolder.context)
            LogUtil.debug(TAG, "checkUpgrade isNetworkAvailable:$isNetworkAvailable")
            // When offline, the caller keeps local config and the stored timestamp is left
            // untouched.
            if (!isNetworkAvailable) { // 没有网络,检查无效
                return false
            }
            return true
        }
        return false
    }

    @Keep
    private fun decryptConfigParams(da: LinkedTreeMap<String, String>): Triple<ArrayList<Config.Data>, ArrayList<Config.Data>, String> {
        val da1 = da["data1"]
        val da2 = da["data2"]
        val dataVersion = da["maxversion_code"] ?: ""
        val data1 = String(Base64.decodeBase64(da1?.toByteArray(StandardCharsets.UTF_8)))
        val data2 = String(Base64.decodeBase64(da2?.toByteArray(StandardCharsets.UTF_8)))
        val dataA1 = Gson().fromJson(data1, Array<Config.Data>::class.java)
        val dataA2 = Gson().fromJson(data2, Array<Config.Data>::class.java)
        val getdata1 = arrayListOf(*dataA1)
        val getdata2 = arrayListOf(*dataA2)
        LogUtil.debug(TAG, "onResponse: getdata1 = $data1")
        LogUtil.debug(TAG, "onResponse: getdata2 = $data2")
        return Triple(getdata1, getdata2, dataVersion)
    }

    @Keep
    private fun doFailureAnalysis(t: Throwable) {
        LogUtil.error("TabVM", t)
        val lasttime = SPUtils.getInstance().getLong("LAST_CHECK_UPGRADE_TIME", 0)
        if (!NetWorkUtils.isNetworkAvailable(app)) {
            AnalysisAgent.uploadEvent(app, "channel_fail_no_network", "无网络")
        } else {
            AnalysisAgent.uploadEvent(
                app,
                "channel_get_fail_1",
                "频道请求失败，message=" + t.message
            )
        }
    }

    /**
     * Parses AppConfig's audit channel JSON into a mutable list.
     */
    private fun getAuditChannels(): ArrayList<Config.Data> {
        val dataArray = Gson().fromJson(
            AppConfig.getAuditChannelsJson(),
            Array<Config.Data>::class.java
        )
        return arrayListOf(*dataArray)
    }

    /**
     * 默认的友盟渠道名称，优先从缓存中获取，其次从ChannelId中获取
     */
    @Keep
    private fun getDefaultUMChannel(): String {
        // 友盟渠道名称缓存
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("MRKW_UMENG_CHANNEL"))) {
            SPUtils.getInstance().putString("MRKW_UMENG_CHANNEL", ChannelHelper.getChannel())
        }
        val channel = SPUtils.getInstance().getString("MRKW_UMENG_CHANNEL")
        LogUtil.debug(TAG, "getConfig1: $channel")
        return if (TextUtils.isEmpty(channel)) {
            ChannelHelper.getChannel()
        } else {
            channel
        }
    }

    /**
     * 并没有进行获取服务器配置信息
     */
    @Keep
    private fun initConfigByLocal() {
        if (isAgree()) {
            LogUtil.info("初始化", "通知审核模式和频道变更")
            val auditModeOrNull = isAuditModeOrNull()
            if (auditModeOrNull == null) {
                LogUtil.info("初始化", "没有查询到审核字段，使用本地数据")
                mChannels.postValue(ConfigHelper().getFinalChannelsJson())
            } else {
                LogUtil.info("初始化", "检查是否审核模式$auditModeOrNull")
                mAuditMode.postValue(auditModeOrNull)
            }
        } else {
            LogUtil.info("初始化", "未同意协议，不通知审核模式和频道变更")
        }
    }

    /**
     * 获取服务器配置并解密保存，无论成功与否都会通知本地配置
     */
    private fun initConfigByServer() {
        viewModelScope.launch(Dispatchers.IO) {
            LogUtil.debug("BuildHolder.FLAVOR_appId == " + AppBuildInfo.getFlavorAppId())
            runCatching {
                val channel = getDefaultUMChannel()
                val appId = AppBuildInfo.getAppId()
                val appToken = AppBuildInfo.getAppToken()
                val config =
                    model.getKbConfig(channel, appId, appToken) as LinkedTreeMap<String, String>
                val decryptConfigParams = decryptConfigParams(config)
                LogUtil.info(
                    "初始化",
                    "配置==>服务器配置获取成功，审核模式=" + decryptConfigParams.first[0].audit_mode
                )
                saveServerConfig(decryptConfigParams.first[0])
                saveServerChannels(decryptConfigParams.second)
                saveFinalVersionNum(decryptConfigParams.third)
                decryptConfigParams
            }.onSuccess {
                // audit_mode is nullable, hence the comparison with true. The Umeng event's own
                // failure is swallowed so initConfigByLocal still runs.
                if (it.first[0].audit_mode == true) {
                    runCatching {
                        MobclickAgent.onEvent(app, "isAuditMode")
                    }
                }
                initConfigByLocal()
            }.onFailure {
                LogUtil.info("初始化", "请求服务器配置数据失败")
                it.printStackTrace()
                doFailureAnalysis(it)
                initConfigByLocal()
            }
        }


    }

    @Keep
    private fun saveFinalVersionNum(third: String) {
        SPUtils.getInstance().putString("finalVersion", third)
    }


    @Keep
    private fun saveServerChannels(dataV: java.util.ArrayList<Config.Data>) {
        val toJson = Gson().toJson(dataV)
        SPUtils.getInstance().putString("channels", toJson)
    }

    /**
     * 保存审核模式和平台id等信息
     */
    @Keep
    private fun saveServerConfig(data1: Config.Data) {
        SPUtils.getInstance().putNullableString("APPSID", data1.appid)
        SPUtils.getInstance().putNullableString("SUBCHANNELID", data1.platform_id)
        SPUtils.getInstance().putInt("mrkw_Count", data1.count)
        SPUtils.getInstance().putInt("mrkw_Time", data1.time)
        SPUtils.getInstance().putNullableBoolean("Audit_mode", data1.audit_mode)
        SPUtils.getInstance().putNullableString("hot", data1.hot)
        SPUtils.getInstance().getBoolean("Audit_mode", false)
        runCatching {
            SPUtils.getInstance().putBoolean("splashAdEnable", data1.open_screen_advertising)
        }
        LogUtil.info("初始化", "配置==>服务器配置已保存")
    }

    fun getCurrentDay(): String {
        // Formats the current day as year-month-day digits using the default locale.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return dateFormat.format(System.currentTimeMillis())
    }

    @Keep
    private fun saveAgreeInfo() {
        // "agree" is set on every call, but "agree_date" is written only when empty, so it keeps
        // the first consent day.
        SPUtils.getInstance().putBoolean("agree", true)
        val agreeDay = SPUtils.getInstance().getString("agree_date")
        if (agreeDay.isNullOrEmpty()) {
            LogUtil.debug("保存同意协议时间")
            SPUtils.getInstance().putString("agree_date", getCurrentDay())
            LogUtil.debug("agreeDay = " + agreeDay)
        } else {
            LogUtil.debug("agreeDay = " + agreeDay)
        }
    }

    @Keep
    private fun lastWasAuditMode(): Boolean {
        // Missing key reads as false, which counts as not in audit mode.
        return isAuditMode()
    }

    @Keep
    private fun isAuditMode(): Boolean {
        return SPUtils.getInstance().getBoolean("Audit_mode", false)
    }

    @Keep
    fun isAuditModeOrNull(): Boolean? {
        return SPUtils.getInstance().getBooleanOrNull("Audit_mode")
    }

    @Keep
    private fun isAgree(): Boolean {
        // Defaults to false until saveAgreeInfo has run.
        return SPUtils.getInstance().getBoolean("agree", false)
    }
}
