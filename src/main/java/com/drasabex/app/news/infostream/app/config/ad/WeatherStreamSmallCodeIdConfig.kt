/*
 * Chooses the code id for the small weather stream ad slot according to the current distribution
 * channel, taking it from the weather_stream_small config group. The channel table is built on
 * first use of the object.
 */
package com.drasabex.app.news.infostream.app.config.ad

import androidx.annotation.Keep

import com.drasabex.app.news.infostream.app.config.AppConfig
import com.drasabex.app.news.infostream.business.helper.AppChannel as ChannelHelper

@Keep
object WeatherStreamSmallCodeIdConfig {
    private val map = mapOf(
        "oppo" to AppConfig.getConfig().weather_stream_small.codeId_oppo,
        "oppoads" to AppConfig.getConfig().weather_stream_small.codeId_oppo_ads,
        "vivo" to AppConfig.getConfig().weather_stream_small.codeId_vivo,
        "vivoads" to AppConfig.getConfig().weather_stream_small.codeId_vivo_ads,
        "xiaomi" to AppConfig.getConfig().weather_stream_small.codeId_xiaomi,
        "xiaomiads" to AppConfig.getConfig().weather_stream_small.codeId_xiaomi_ads,
        "huawei" to AppConfig.getConfig().weather_stream_small.codeId_huawei,
        "huaweiads" to AppConfig.getConfig().weather_stream_small.codeId_huawei_ads,
    )

    // Unknown channels fall back to the vivo code id.
    fun getChannelAdCodeId(): String {
        // For example, a "xiaomiads" channel returns codeId_xiaomi_ads, while "Xiaomi" matches no
        // key because of its capital letter and returns codeId_vivo.
        return map[ChannelHelper.getChannel()] ?: AppConfig.getConfig().weather_stream_small.codeId_vivo
    }
}
