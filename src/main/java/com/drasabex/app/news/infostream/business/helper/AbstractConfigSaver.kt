/*
 * Writes server configuration values into SPUtils under fixed keys. Subclasses extract the values
 * from their own response format and then call saveCommonConfig. A null argument is skipped, so
 * the value saved for that key earlier stays in place. The channel list is stored as a JSON string
 * built by Gson.
 */
package com.drasabex.app.news.infostream.business.helper

import com.google.gson.Gson
import com.drasabex.app.news.infostream.app.config.ContextHolder
import com.drasabex.app.news.infostream.app.config.SPUtils
import com.drasabex.app.news.infostream.model.entity.Config
import com.umeng.analytics.MobclickAgent
import com.drasabex.app.news.infostream.util.LogUtils as LogUtil

/**
 * 配置保存
 *
 */
abstract class AbstractConfigSaver {

    /**
     * 保存服务器配置
     */
    protected fun saveCommonConfig(
        appId: String?,
        subChannelId: String?,
        count: Int?,
        time: Int?,
        auditMode: Boolean?,
        finalVersion: String?,
        channel: List<Config.Data>?//频道
    ) {
        // 存到perf中
        appId?.let {
            // Keys are "APPSID", "SUBCHANNELID", "mrkw_Count" and "mrkw_Time". DetailActiveManager
            // reads the last two as its activation count and dwell time.
            SPUtils.getInstance().commitString("APPSID", appId)
        }
        subChannelId?.let {
            SPUtils.getInstance().commitString("SUBCHANNELID", subChannelId)
        }
        count?.let {
            SPUtils.getInstance().commitInt("mrkw_Count", count)
        }
        time?.let {
            SPUtils.getInstance().commitInt("mrkw_Time", time)
        }
        // auditMode
        auditMode?.let {
            // The flag is stored whether it is true or false. Only true also sends the isAuditMode
            // Umeng event, and any failure of that event is ignored.
            SPUtils.getInstance().commitBoolean("Audit_mode", auditMode)
            if (auditMode) {
                try {
                    MobclickAgent.onEvent(ContextHolder.context, "isAuditMode")
                } catch (e: Throwable) {
                    // ignore
                }
            }
        }
        // This is logged even when every earlier argument was null and nothing was written.
        LogUtil.info("初始化", "配置==>服务器配置已保存")

        //finalVersion
        finalVersion?.let {
            SPUtils.getInstance().putString("finalVersion", finalVersion)
            LogUtil.info("初始化", "配置==>最终版本号已保存")
        }
        //频道
        channel?.let {
            // Gson serialises the list as a JSON array, so an empty list is stored as "[]".
            val channelArrayString = Gson().toJson(it)
            SPUtils.getInstance().putString("channels", channelArrayString)
            LogUtil.info("初始化", "配置==>服务器频道已保存")
        }
    }
}
