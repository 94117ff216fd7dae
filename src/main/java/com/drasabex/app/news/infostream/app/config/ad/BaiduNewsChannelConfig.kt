/*
 * Picks the news ad code ID for the current app channel from Constants.mSettingConfig.channel. The
 * map's values are read once, when the object is first used, so mSettingConfig must be filled by
 * then, and later changes are not seen.
 */
package com.drasabex.app.news.infostream.app.config.ad

import com.drasabex.app.news.infostream.app.config.Constants
import com.drasabex.app.news.infostream.business.helper.AppChannel

object BaiduNewsChannelConfig :IAdChannelConfig{

    private val map:Map<String,String> = mapOf(
        "oppo" to Constants.mSettingConfig.channel.codeId_news_oppo,
        "oppoads" to Constants.mSettingConfig.channel.codeId_news_oppo_ads,
        "vivo" to Constants.mSettingConfig.channel.codeId_news_vivo,
        "vivoads" to Constants.mSettingConfig.channel.codeId_news_vivo_ads,
        "xiaomi" to Constants.mSettingConfig.channel.codeId_news_xiaomi,
        "xiaomiads" to Constants.mSettingConfig.channel.codeId_news_xiaomi_ads,
        "huawei" to Constants.mSettingConfig.channel.codeId_news_huawei,
        "honor" to Constants.mSettingConfig.channel.codeId_news_honor,
        "honorads" to Constants.mSettingConfig.channel.codeId_news_honor_ads
    )

    /**
     * The lookup is exact; any unlisted channel, including "huaweiads", which has no entry here,
     * gets the vivo code ID.
     */
    override fun getChannelAdCodeId(): String {
        return map[AppChannel.getChannel()] ?: Constants.mSettingConfig.channel.codeId_news_vivo
    }
}
