/*
 * Supplies the GrowMore app ID and the per-channel GrowMore code ID from Constants.mSettingConfig.
 * The map is filled once, when the object is first used.
 */
package com.drasabex.app.news.infostream.app.config.ad

import com.drasabex.app.news.infostream.app.config.Constants
import com.drasabex.app.news.infostream.business.helper.AppChannel

object GrowMoreAdCodeIdConfig : IAdChannelConfig {

    /**
     * Here "huaweiads" reuses the same codeId_gm_huawei value as "huawei", so both channels get
     * one ID.
     */
    private val map: Map<String, String> = mapOf(
        "oppo" to Constants.mSettingConfig.grow_more_channel.codeId_gm_oppo,
        "oppoads" to Constants.mSettingConfig.grow_more_channel.codeId_gm_oppo_ads,
        "vivo" to Constants.mSettingConfig.grow_more_channel.codeId_gm_vivo,
        "vivoads" to Constants.mSettingConfig.grow_more_channel.codeId_gm_vivo_ads,
        "xiaomi" to Constants.mSettingConfig.grow_more_channel.codeId_gm_xiaomi,
        "xiaomiads" to Constants.mSettingConfig.grow_more_channel.codeId_gm_xiaomi_ads,
        "huawei" to Constants.mSettingConfig.grow_more_channel.codeId_gm_huawei,
        "huaweiads" to Constants.mSettingConfig.grow_more_channel.codeId_gm_huawei,
        "honor" to Constants.mSettingConfig.grow_more_channel.codeId_gm_honor,
        "honorads" to Constants.mSettingConfig.grow_more_channel.codeId_gm_honor_ads,
    )

    /**
     * Gives "" when GROW_MORE_APP_SID is null, so callers always receive a non-null string.
     */
    fun getGrowMoreAppId(): String {
        return Constants.mSettingConfig.app_sid.GROW_MORE_APP_SID ?: ""
    }

    /**
     * Unlisted channels fall back to the vivo GrowMore code ID.
     */
    override fun getChannelAdCodeId(): String {
        return map[AppChannel.getChannel()] ?: Constants.mSettingConfig.grow_more_channel.codeId_gm_vivo
    }
}
