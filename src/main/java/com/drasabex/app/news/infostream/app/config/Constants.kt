/*
 * Central access point for app configuration. initConfig parses config.json from assets into
 * mSettingConfig with Gson and records the first-install flag. Most getters then read either that
 * parsed config or values in shared preferences, and ad code ids are delegated to per-channel
 * config objects. Getters that read mSettingConfig throw if it was never assigned, which also
 * happens when the asset text is null or empty.
 */
package com.drasabex.app.news.infostream.app.config

import com.google.gson.Gson
import com.drasabex.app.news.infostream.app.config.ad.GrowMoreAdCodeIdConfig
import com.drasabex.app.news.infostream.app.config.ad.SplashAdConfig
import com.drasabex.app.news.infostream.app.config.ad.TtFeedAdCodeIdConfig
import com.drasabex.app.news.infostream.business.helper.AppChannel
import com.drasabex.app.news.infostream.business.helper.DetailActiveManager
import com.drasabex.app.news.infostream.util.FontSettingUtil
import com.drasabex.app.news.infostream.util.IOUtil

import com.drasabex.app.news.infostream.util.LogUtils as LogUtil

/**
 * 配置常量管理
 */
object Constants {

    const val pageSize = 12
    const val KEY_SEARCH_HISTORY = "search_history"

    val mDetailActiveManager by lazy { DetailActiveManager() }

    const val codeId_ks_app_id = "YOUR_KS_APP_ID"

    private const val ConfigFileName = "config.json"

    lateinit var mSettingConfig: ServerConfig
    private var mIsFirstInit: Boolean = true

    /**
     * 字体缩放倍率 一次性获取后缓存，后续不进行调用了
     */
    val fontScale by lazy { FontSettingUtil.getFontSetting(ContextHolder.context) }

    /**
     * 热点栏目位置
     */
    fun getHotPosition(): Int {
        // Returns -1 when the stored value is missing, empty or not a number, since the toInt
        // failure is caught below; "3" gives 3, "x" gives -1.
        try {
            val position = SPUtils.getInstance().getString("hot")
            return if (position.isNullOrEmpty()) {
                -1
            } else {
                return position.toInt()
            }
        } catch (e: Throwable) {

        }
        return -1
    }

    fun getAppName(): String {
        return mSettingConfig.app.app_name
    }

    /**
     * Bd为 AppSid
     */
    fun getBdCpuAppSid(): String {
        val appSid = SPUtils.getInstance().getAppsidString()
        LogUtil.e("百度sid = $appSid")
        return appSid
    }

    /**
     * 默认百度AppSid
     */
    fun getBdLocalDefaultAppSid(): String {
        return mSettingConfig.app_sid.BD_APP_SID
    }

    /**
     * subChannelId
     */
    fun getBdSubChannelId(): String {
        val channelId = SPUtils.getInstance().getSubChannelId()
        LogUtil.info("初始化","百度subChannelId = $channelId")
        // The result is discarded; the call only logs the stored app sid.
        getBdCpuAppSid()
        return channelId
    }

    fun getGrowMoreCodeId(): String {
        return GrowMoreAdCodeIdConfig.getChannelAdCodeId()
    }

    /**
     * 获取闪屏广告id
     */
    fun getSplashAdId(): String {
        return SplashAdConfig.getChannelAdCodeId()
    }

    fun getTtFeedCodeId(): String {
        return TtFeedAdCodeIdConfig.getChannelAdCodeId()
    }

    /**
     * 获取默认渠道
     */
    fun getDefaultChannelStr(): String {
        return mSettingConfig.default_channel
    }

    /**
     * 获取默认审核渠道
     */
    fun getDefaultAuditChannelStr(): String {
        // Checks run in order, so a channel containing both "xiaomi" and "huawei" gets the Xiaomi
        // entry. "baidu" shares the Huawei entry, and every other channel uses the generic one.
        val channel =
            if (AppChannel.getChannel().contains("xiaomi")) mSettingConfig.default_audit_xiaomi_channel
            else if (AppChannel.getChannel().contains("huawei") || AppChannel.getChannel()
                    .contains("baidu")
            ) mSettingConfig.default_audit_huawei_channel
            else mSettingConfig.default_audit_channel
        return channel
    }

    fun initConfig() {
        var configJson: String?
        configJson = IOUtil().getAssetsInfo(ConfigFileName)
        // An empty asset string becomes null, so the let block skips parsing and mSettingConfig
        // keeps any earlier value.
        if (configJson?.isEmpty() == true) {
            configJson = null
        }
        configJson?.let {
            mSettingConfig = Gson().fromJson(it, ServerConfig::class.java)
        }
        // This reads true only on the first run after install, because the flag is then written
        // false for later runs.
        mIsFirstInit = SPUtils.getInstance().getBoolean("isFirstInstallInit", true)
        if (mIsFirstInit) {
            SPUtils.getInstance().putBoolean("isFirstInstallInit", false)
        }
    }

    @JvmField
    var AutoRefreshIntervalTime = 10 * 60 * 1000L

    @JvmField
    var RemainNumberLoad = 5

}
