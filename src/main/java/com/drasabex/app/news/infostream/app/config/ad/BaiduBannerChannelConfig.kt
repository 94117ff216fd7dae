/*
 * Picks the Baidu banner ad code id for the build's distribution channel. A fixed table maps each
 * known channel string to a field of the banner_channel config group, and getChannelAdCodeId looks
 * up the current channel in that table. AppConfig must be able to supply its config when this
 * object is first touched, because the table is filled at that moment.
 */
package com.drasabex.app.news.infostream.app.config.ad

import androidx.annotation.Keep

import com.drasabex.app.news.infostream.app.config.AppConfig
import com.drasabex.app.news.infostream.business.helper.AppChannel as ChannelHelper

@Keep
object BaiduBannerChannelConfig {
    /**
     * Keys are matched exactly and case-sensitively, so a channel of "OPPO" finds no key and takes
     * the fallback.
     */
    private val map = mapOf(
        "oppo" to AppConfig.getConfig().banner_channel.codeId_banner_oppo,
        "oppoads" to AppConfig.getConfig().banner_channel.codeId_banner_oppo_ads,
        "vivo" to AppConfig.getConfig().banner_channel.codeId_banner_vivo,
        "vivoads" to AppConfig.getConfig().banner_channel.codeId_banner_vivo_ads,
        "xiaomi" to AppConfig.getConfig().banner_channel.codeId_banner_xiaomi,
        "xiaomiads" to AppConfig.getConfig().banner_channel.codeId_banner_xiaomi_ads,
        "huawei" to AppConfig.getConfig().banner_channel.codeId_banner_huawei,
        "huaweiads" to AppConfig.getConfig().banner_channel.codeId_banner_huawei,
        "honor" to AppConfig.getConfig().banner_channel.codeId_banner_honor,
        "honorads" to AppConfig.getConfig().banner_channel.codeId_banner_honor_ads,
    )

    // Unknown channels fall back to the vivo code id.
    fun getChannelAdCodeId(): String {
        return map[ChannelHelper.getChannel()] ?: AppConfig.getConfig().banner_channel.codeId_banner_vivo
    }
}
