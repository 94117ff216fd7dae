/*
 * Entry point for saving server configuration. V1 maps are decoded by ConfigParser and then saved.
 * V2 objects go straight to ConfigParserV2. Each parser is created lazily on first use and reused
 * afterwards.
 */
package com.drasabex.app.news.infostream.business.helper

import com.google.gson.internal.LinkedTreeMap
import com.drasabex.app.news.infostream.model.entity.ConfigV2

object NetConfigParser {

    /**
     * 解析服务器配置，V1版本
     *
     * @param configData
     */
    fun parseConfig(configData: LinkedTreeMap<String, String>) {
        // Decoding must finish before save. Any decoding or parsing exception reaches the caller,
        // and nothing is stored in that case.
        configParserSingleton.save(configParserSingleton.decryptConfigParams(configData))
    }


    /**
     * 解析服务器配置，V2版本
     *
     * @param configData
     */
    fun parseConfigV2(configData: ConfigV2) {
        configParserV2Singleton.save(configData)
    }


    /**
     * Kotlin's default lazy is synchronized, so only one instance is created even with concurrent
     * first calls.
     */
    private val configParserSingleton: ConfigParser by lazy {
        ConfigParser()
    }

    private val configParserV2Singleton: ConfigParserV2 by lazy {
        ConfigParserV2()
    }
}
