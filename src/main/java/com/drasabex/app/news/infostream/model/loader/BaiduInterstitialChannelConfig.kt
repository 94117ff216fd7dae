/*
 * Picks the interstitial ad code id for the app's distribution channel from the app config,
 * falling back to the vivo interstitial id when the channel has no entry.
 */
package com.drasabex.app.news.infostream.model.loader

import androidx.annotation.Keep
import channel.ChannelUtil
import com.drasabex.app.news.infostream.app.config.AppConfigManager

@Keep
object BaiduInterstitialChannelConfig {

    /**
     * Filled once when the object is first accessed, so each id is the config value at that time;
     * a config reloaded afterwards does not change these entries.
     */
    private val map: Map<String, String> =
        mapOf(
            "oppo" to AppConfigManager.getConfig().interstitial_channel.codeId_interstitial_oppo,
            "oppoads" to AppConfigManager.getConfig().interstitial_channel.codeId_interstitial_oppo_ads,
            "vivo" to AppConfigManager.getConfig().interstitial_channel.codeId_interstitial_vivo,
            "vivoads" to AppConfigManager.getConfig().interstitial_channel.codeId_interstitial_vivo_ads,
            "xiaomi" to AppConfigManager.getConfig().interstitial_channel.codeId_interstitial_xiaomi,
            "xiaomiads" to AppConfigManager.getConfig().interstitial_channel.codeId_interstitial_xiaomi_ads,
            "huawei" to AppConfigManager.getConfig().interstitial_channel.codeId_interstitial_huawei,
            "huaweiads" to AppConfigManager.getConfig().interstitial_channel.codeId_interstitial_huawei,
        )

    fun getChannelAdCodeId(): String {
        // Any channel string not among the eight keys resolves to the vivo id, read from the
        // current config on each call.
        return map[ChannelUtil.getChannel()] ?: AppConfigManager.getConfig().interstitial_channel.codeId_interstitial_vivo
    }
}
