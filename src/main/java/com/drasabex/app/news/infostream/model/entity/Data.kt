/*
 * Content of the V2 server config. Every scalar is nullable, so a missing value reads as null
 * rather than a default, while channel starts as an empty list; toString prints only the channel
 * count.
 */
package com.drasabex.app.news.infostream.model.entity

import androidx.annotation.Keep

/**
 * 服务器配置 V2 的内容：百度内容 appsid、子渠道、激活次数/时长(ms)、审核模式、最终版本号、频道
 */
@Keep
class Data {
    var appid: String? = null
    var platform_id: String? = null
    var count: Int? = null
    var time: Int? = null
    var audit_mode: Boolean? = null
    var version_name: String? = null
    var channel: List<Config.Data> = emptyList()

    override fun toString(): String {
        return "Data(appid=$appid, platform_id=$platform_id, count=$count, time=$time, " +
                "audit_mode=$audit_mode, version_name=$version_name, channel=${channel.size})"
    }
}
