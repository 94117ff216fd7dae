/*
 * Picks the Baidu interstitial ad code id for the current distribution channel by looking the
 * channel string up in a table of interstitial_channel config fields. The table is built once,
 * when the object is first used, while the fallback is read from AppConfig on every call.
 */
package com.drasabex.app.news.infostream.app.config.ad

import androidx.annotation.Keep

import com.drasabex.app.news.infostream.app.config.AppConfig
import com.drasabex.app.news.infostream.business.helper.AppChannel as ChannelHelper

@Keep
object BaiduInterstitialChannelConfig {
    /**
     * Ten keys cover five makers, each in a plain form and an "ads" form, such as "honor" and
     * "honorads".
     */
    private val map = mapOf(
        "oppo" to AppConfig.getConfig().interstitial_channel.codeId_interstitial_oppo,
        "oppoads" to AppConfig.getConfig().interstitial_channel.codeId_interstitial_oppo_ads,
        "vivo" to AppConfig.getConfig().interstitial_channel.codeId_interstitial_vivo,
        "vivoads" to AppConfig.getConfig().interstitial_channel.codeId_interstitial_vivo_ads,
        "xiaomi" to AppConfig.getConfig().interstitial_channel.codeId_interstitial_xiaomi,
        "xiaomiads" to AppConfig.getConfig().interstitial_channel.codeId_interstitial_xiaomi_ads,
        "huawei" to AppConfig.getConfig().interstitial_channel.codeId_interstitial_huawei,
        "huaweiads" to AppConfig.getConfig().interstitial_channel.codeId_interstitial_huawei,
        "honor" to AppConfig.getConfig().interstitial_channel.codeId_interstitial_honor,
        "honorads" to AppConfig.getConfig().interstitial_channel.codeId_interstitial_honor_ads,
    )

    // Unknown channels fall back to the vivo code id.
    fun getChannelAdCodeId(): String {
        return map[ChannelHelper.getChannel()] ?: AppConfig.getConfig().interstitial_channel.codeId_interstitial_vivo
    }
}
