/*
 * Supplies the feed ad code ID for the current app channel from
 * Constants.mSettingConfig.tt_feed_channel, plus an app ID. The map's values are captured once, at
 * first use of the object.
 */
package com.drasabex.app.news.infostream.app.config.ad

import com.drasabex.app.news.infostream.app.config.Constants
import com.drasabex.app.news.infostream.business.helper.AppChannel

/**
 * 穿山甲信息流广告ID
 */
object TtFeedAdCodeIdConfig : IAdChannelConfig {

    /**
     * "huaweiads" maps to the same codeId_tt_huawei value as "huawei"; the other ten keys have
     * separate settings.
     */
    private val map: Map<String, String> = mapOf(
        "oppo" to Constants.mSettingConfig.tt_feed_channel.codeId_tt_oppo,
        "oppoads" to Constants.mSettingConfig.tt_feed_channel.codeId_tt_oppo_ads,
        "vivo" to Constants.mSettingConfig.tt_feed_channel.codeId_tt_vivo,
        "vivoads" to Constants.mSettingConfig.tt_feed_channel.codeId_tt_vivo_ads,
        "xiaomi" to Constants.mSettingConfig.tt_feed_channel.codeId_tt_xiaomi,
        "xiaomiads" to Constants.mSettingConfig.tt_feed_channel.codeId_tt_xiaomi_ads,
        "huawei" to Constants.mSettingConfig.tt_feed_channel.codeId_tt_huawei,
        "huaweiads" to Constants.mSettingConfig.tt_feed_channel.codeId_tt_huawei,
        "honor" to Constants.mSettingConfig.tt_feed_channel.codeId_tt_honor,
        "honorads" to Constants.mSettingConfig.tt_feed_channel.codeId_tt_honor_ads,
    )

    /**
     * Reads app_sid.GROW_MORE_APP_SID, the same field that GrowMoreAdCodeIdConfig.getGrowMoreAppId
     * reads, and returns "" when it is null.
     */
    fun getTtAppId(): String {
        return Constants.mSettingConfig.app_sid.GROW_MORE_APP_SID ?: ""
    }

    /**
     * Any channel without an exact key gets the vivo feed code ID.
     */
    override fun getChannelAdCodeId(): String {
        return map[AppChannel.getChannel()] ?: Constants.mSettingConfig.tt_feed_channel.codeId_tt_vivo
    }
}
