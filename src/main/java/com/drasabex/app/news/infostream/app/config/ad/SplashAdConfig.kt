/*
 * Returns the splash ad code ID for the current app channel from Constants.mSettingConfig.splash.
 * Values are read once, when the object is first accessed.
 */
package com.drasabex.app.news.infostream.app.config.ad

import com.drasabex.app.news.infostream.app.config.Constants
import com.drasabex.app.news.infostream.business.helper.AppChannel

object SplashAdConfig : IAdChannelConfig {

    /**
     * Each of the ten channels maps to its own splash setting, including separate huawei and
     * huawei_ads entries.
     */
    private val map: Map<String, String> = mapOf(
        "oppo" to Constants.mSettingConfig.splash.codeId_oppo,
        "oppoads" to Constants.mSettingConfig.splash.codeId_oppo_ads,
        "vivo" to Constants.mSettingConfig.splash.codeId_vivo,
        "vivoads" to Constants.mSettingConfig.splash.codeId_vivo_ads,
        "xiaomi" to Constants.mSettingConfig.splash.codeId_xiaomi,
        "xiaomiads" to Constants.mSettingConfig.splash.codeId_xiaomi_ads,
        "huawei" to Constants.mSettingConfig.splash.codeId_huawei,
        "huaweiads" to Constants.mSettingConfig.splash.codeId_huawei_ads,
        "honor" to Constants.mSettingConfig.splash.codeId_honor,
        "honorads" to Constants.mSettingConfig.splash.codeId_honor_ads,
    )

    /**
     * The match is exact; an unknown channel gets the vivo splash code ID.
     */
    override fun getChannelAdCodeId(): String {
        return map[AppChannel.getChannel()] ?: Constants.mSettingConfig.splash.codeId_vivo
    }
}
