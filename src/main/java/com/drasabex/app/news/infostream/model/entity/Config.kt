/*
 * Holder for channel and platform settings. The nested Data carries one channel's code and name
 * plus platform, count, time and mode fields, with non-null names and zero or false defaults.
 */
package com.drasabex.app.news.infostream.model.entity

import androidx.annotation.Keep

/**
 * 频道与平台配置，本地 config.json 的频道串与服务器配置都解析成 Data
 */
@Keep
class Config {

    @Keep
    inner class Data {
        var channel_code: String = ""
        var channel_name: String = ""
        var appid: String? = null
        var platform_id: String? = null
        var count: Int = 0
        var time: Int = 0
        var audit_mode: Boolean = false
        var hot: String? = null
        var open_screen_advertising: Boolean = false
    }
}
