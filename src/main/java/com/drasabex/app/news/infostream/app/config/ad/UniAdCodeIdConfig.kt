/*
 * Supplies the app ID and the per-channel code ID from Constants.mSettingConfig.uni_channel. The
 * map is built once, when the object is first used.
 */
package com.drasabex.app.news.infostream.app.config.ad

import com.drasabex.app.news.infostream.app.config.Constants
import com.drasabex.app.news.infostream.business.helper.AppChannel

/**
 * 优量汇广告
 */
object UniAdCodeIdConfig : IAdChannelConfig {

    /**
     * There are eight keys and no honor entries, so "honor" and "honorads" fall through to the
     * default; "huaweiads" shares the huawei value.
     */
    private val map: Map<String, String> = mapOf(
        "oppo" to Constants.mSettingConfig.uni_channel.codeId_uni_oppo,
        "oppoads" to Constants.mSettingConfig.uni_channel.codeId_uni_oppo_ads,
        "vivo" to Constants.mSettingConfig.uni_channel.codeId_uni_vivo,
        "vivoads" to Constants.mSettingConfig.uni_channel.codeId_uni_vivo_ads,
        "xiaomi" to Constants.mSettingConfig.uni_channel.codeId_uni_xiaomi,
        "xiaomiads" to Constants.mSettingConfig.uni_channel.codeId_uni_xiaomi_ads,
        "huawei" to Constants.mSettingConfig.uni_channel.codeId_uni_huawei,
        "huaweiads" to Constants.mSettingConfig.uni_channel.codeId_uni_huawei,
    )

    /**
     * Returns UNI_APP_SID as stored, with no fallback to "".
     */
    fun getUniAppId(): String {
        return Constants.mSettingConfig.app_sid.UNI_APP_SID
    }

    /**
     * Here the fallback is the oppo code ID, not vivo; for example, "honor" returns
     * codeId_uni_oppo.
     */
    override fun getChannelAdCodeId(): String {
        return map[AppChannel.getChannel()] ?: Constants.mSettingConfig.uni_channel.codeId_uni_oppo
    }
}
