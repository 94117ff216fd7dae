/*
 * Static facade over Constants: every getter reads Constants directly, and several names return
 * the same object. getConfig has four aliases for mSettingConfig, getDetailActivityHelper has four
 * for mDetailActiveManager, and getAdAppId mirrors appId.
 */
package com.drasabex.app.news.infostream.app.config

import com.drasabex.app.news.infostream.business.helper.DetailActiveManager

/**
 * 本地配置(assets/config.json)的入口，内容由 Constants 持有
 */
class AppConfig {
    companion object {

        /**
         * 自动刷新间隔
         */
        @JvmStatic
        val REFRESH_INTERVAL: Long
            get() = Constants.AutoRefreshIntervalTime

        /**
         * 读取 assets/config.json
         */
        @JvmStatic
        fun initialize() = Constants.initConfig()

        /**
         * Reads Constants.mSettingConfig on each call, so every alias sees any later change to
         * that field.
         */
        @JvmStatic
        fun getConfig(): ServerConfig = Constants.mSettingConfig

        @JvmStatic
        fun getInstance(): ServerConfig = getConfig()

        @JvmStatic
        fun get(): ServerConfig = getConfig()

        @JvmStatic
        fun current(): ServerConfig = getConfig()

        @JvmStatic
        fun getLocalConfig(): ServerConfig = getConfig()

        /**
         * 百度 AppSid
         */
        @JvmStatic
        fun appId(): String = Constants.getBdCpuAppSid()

        @JvmStatic
        fun getAdAppId(): String = appId()

        @JvmStatic
        fun getDefaultChannelsJson(): String = Constants.getDefaultChannelStr()

        @JvmStatic
        fun getAuditChannelsJson(): String = Constants.getDefaultAuditChannelStr()

        @JvmStatic
        fun getDetailActivityHelper(): DetailActiveManager = Constants.mDetailActiveManager

        @JvmStatic
        fun getDetailActiveManager(): DetailActiveManager = getDetailActivityHelper()

        @JvmStatic
        fun detailHelper(): DetailActiveManager = getDetailActivityHelper()

        fun getDetailHelper(): DetailActiveManager = getDetailActivityHelper()
    }
}
