/*
 * Picks the banner ad code id for the app's distribution channel from the app config, falling back
 * to the vivo banner id when the channel has no entry.
 */
package com.drasabex.app.news.infostream.model.loader

import androidx.annotation.Keep
import channel.ChannelUtil
import com.drasabex.app.news.infostream.app.config.AppConfigManager

@Keep
object BaiduBannerChannelConfig {

    /**
     * Built once on first access of the object, so the ids reflect the config as it was at that
     * moment and later config changes are not seen here.
     */
    private val map: Map<String, String> =
        mapOf(
            "oppo" to AppConfigManager.getConfig().banner_channel.codeId_banner_oppo,
            "oppoads" to AppConfigManager.getConfig().banner_channel.codeId_banner_oppo_ads,
            "vivo" to AppConfigManager.getConfig().banner_channel.codeId_banner_vivo,
            "vivoads" to AppConfigManager.getConfig().banner_channel.codeId_banner_vivo_ads,
            "xiaomi" to AppConfigManager.getConfig().banner_channel.codeId_banner_xiaomi,
            "xiaomiads" to AppConfigManager.getConfig().banner_channel.codeId_banner_xiaomi_ads,
            "huawei" to AppConfigManager.getConfig().banner_channel.codeId_banner_huawei,
            "huaweiads" to AppConfigManager.getConfig().banner_channel.codeId_banner_huawei,
        )

    fun getChannelAdCodeId(): String {
        // A channel outside the eight keys gets the vivo id, which unlike the map is read from the
        // config on every call.
        return map[ChannelUtil.getChannel()] ?: AppConfigManager.getConfig().banner_channel.codeId_banner_vivo
    }
}
