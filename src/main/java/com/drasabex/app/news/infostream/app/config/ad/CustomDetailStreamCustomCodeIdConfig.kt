/*
 * Returns the custom detail-stream custom ad code ID for the current app channel, read from
 * Constants.mSettingConfig.custom_detail_stream_custom_ad, behind the IAdChannelConfig interface.
 */
package com.drasabex.app.news.infostream.app.config.ad

import com.drasabex.app.news.infostream.app.config.Constants
import com.drasabex.app.news.infostream.business.helper.AppChannel

object CustomDetailStreamCustomCodeIdConfig : IAdChannelConfig {

    /**
     * The ten entries are captured once, at object initialisation, so mSettingConfig must already
     * hold its loaded values when this object is first touched.
     */
    private val map: Map<String, String> = mapOf(
        "oppo" to Constants.mSettingConfig.custom_detail_stream_custom_ad.codeId_video_oppo_push,
        "oppoads" to Constants.mSettingConfig.custom_detail_stream_custom_ad.codeId_video_oppoads_push,
        "vivo" to Constants.mSettingConfig.custom_detail_stream_custom_ad.codeId_video_vivo_push,
        "vivoads" to Constants.mSettingConfig.custom_detail_stream_custom_ad.codeId_video_vivoads_push,
        "xiaomi" to Constants.mSettingConfig.custom_detail_stream_custom_ad.codeId_video_xiaomi_push,
        "xiaomiads" to Constants.mSettingConfig.custom_detail_stream_custom_ad.codeId_video_xiaomiads_push,
        "huawei" to Constants.mSettingConfig.custom_detail_stream_custom_ad.codeId_video_huawei_push,
        "huaweiads" to Constants.mSettingConfig.custom_detail_stream_custom_ad.codeId_video_huawei_ads_push,
        "honor" to Constants.mSettingConfig.custom_detail_stream_custom_ad.codeId_video_honor_push,
        "honorads" to Constants.mSettingConfig.custom_detail_stream_custom_ad.codeId_video_honor_ads_push
    )


    /**
     * The channel string must match a key exactly; anything else, such as an empty or unknown
     * channel, yields the vivo push code ID.
     */
    override fun getChannelAdCodeId(): String {
        return map[AppChannel.getChannel()] ?: Constants.mSettingConfig.custom_detail_stream_custom_ad.codeId_video_vivo_push
    }
}
