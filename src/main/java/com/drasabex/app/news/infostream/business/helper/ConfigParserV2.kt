/*
 * Saves a V2 configuration response only when its code is 0 and its data is present. In every
 * other case it logs the whole response as an error and stores nothing.
 */
package com.drasabex.app.news.infostream.business.helper

import com.drasabex.app.news.infostream.model.entity.Config
import com.drasabex.app.news.infostream.model.entity.ConfigV2
import com.drasabex.app.news.infostream.util.LogUtils as LogUtil

/**
 * 解析V2的配置
 *
 */
class ConfigParserV2 : AbstractConfigSaver(), IParsingStrategy<ConfigV2> {

    override fun save(data: ConfigV2) {
        if (data.code == 0 && data.data != null) {
            // 公共配置
            val appId = data.data!!.appid
            val subPlatform = data.data!!.platform_id
            val count = data.data!!.count
            val time = data.data!!.time
            val auditMode = data.data!!.audit_mode
            // version_name is passed in as finalVersion.
            val finalVersion = data.data!!.version_name
            val channels = data.data!!.channel
            // Only channel_code and channel_name are copied into new Config.Data objects, so the
            // stored JSON holds just these two fields for each channel. Data is an inner class, so
            // each copy needs a Config instance.
            val channelsClone = ArrayList<Config.Data>()
            channels.forEach {
                val dataClone = Config().Data()
                dataClone.channel_code = it.channel_code
                dataClone.channel_name = it.channel_name
                channelsClone.add(dataClone)
            }
            saveCommonConfig(
                appId,
                subPlatform,
                count,
                time,
                auditMode,
                finalVersion,
                channelsClone
            )
        } else {
            LogUtil.error("初始化", "配置==>服务器配置保存失败 $data")
        }
    }
}
