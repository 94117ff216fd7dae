/*
 * Builds the Baidu mobads CPUWebAdRequestParam.Builder from stored preferences: the sub-channel
 * ID, the landing-page font size, a persisted 16-character custom user ID and the recommendation
 * switch. Each create() call first uploads an analytics event, then enables the SDK permission
 * flags, and returns the builder without building it.
 */
package com.drasabex.app.news.infostream.app.config

import android.text.TextUtils

import com.baidu.mobads.sdk.api.CPUWebAdRequestParam
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.drasabex.app.news.infostream.business.helper.AppChannel
import com.drasabex.app.news.mrkw.vm.action.bean.AnalysisHashMap
import com.drasabex.app.news.infostream.model.entity.AnalysisAgent

import java.util.UUID

import com.drasabex.app.news.infostream.app.config.BooleanSettingStore as AdSettingSPUtils
import com.drasabex.app.news.infostream.util.LogUtils as LogUtil

class TemplateItemBuildFactory {

    /**
     * Event payload for create(): the given sub-channel ID under bd_sub_channel_id and the current
     * app channel under bd_channel_name.
     */
    private fun getChannelMap(channelId: String): MutableMap<String, String> {
        return AnalysisHashMap.get()
            .append("bd_sub_channel_id", channelId)
            .append("bd_channel_name", AppChannel.getChannel())
    }

    fun create(): CPUWebAdRequestParam.Builder {
        val subChannelId: String = SPUtils.getInstance().subChannelId
        AnalysisAgent.uploadEvent(
            ContextHolder.context,
            "bd_sub_channel_id",
            getChannelMap(subChannelId)
        )
        val fontsize = SPUtils.getInstance().getString("fontsize")
        // A missing or unmatched stored value keeps REGULAR; for example, "xlg" ends as
        // EXTRA_LARGE and "xxl" as XX_LARGE.
        var lpFontSize: CpuLpFontSize = CpuLpFontSize.REGULAR
        if (fontsize == "reg") {
            lpFontSize = CpuLpFontSize.SMALL
        }
        if (fontsize == "lrg") {
            lpFontSize = CpuLpFontSize.REGULAR
        }
        if (fontsize == "xlg") {
            lpFontSize = CpuLpFontSize.EXTRA_LARGE
        }
        if (fontsize == "xxl") {
            lpFontSize = CpuLpFontSize.XX_LARGE
        }
        val sp = SPUtils.getInstance()
        var outerId = sp.getString("outerId")
        // TextUtils.isEmpty treats null and "" alike; because the new ID is written back, later
        // calls reuse it.
        if (TextUtils.isEmpty(outerId)) {
            outerId = UUID.randomUUID().toString()
            // A UUID string has 36 characters; removing the four hyphens leaves 32 hex digits, and
            // the first 16 are kept.
            outerId = outerId.replace("-", "").substring(0, 16)
            sp.putString("outerId", outerId)
        }
        LogUtil.e("outerId = $outerId")
        // The switch defaults to true when never stored, so lbShow is "1" unless it was turned
        // off.
        val recommendSwitch = AdSettingSPUtils.getInstance().getBoolean("RECOMMEND_SWITCH", true)
        LogUtil.debug(javaClass.simpleName, "init: $recommendSwitch")
        val lbShow = if (recommendSwitch) "1" else "0"

        // These flags are set through static calls on every create(), before the builder is made.
        MobadsPermissionSettings.setPermissionReadDeviceID(true)   //允许获取设备标识
        MobadsPermissionSettings.setPermissionLocation(true) //允许使用location
        MobadsPermissionSettings.setPermissionStorage(true)  //允许读写手机存储
        MobadsPermissionSettings.setPermissionAppList(true)  //允许获取app应用列表
        return CPUWebAdRequestParam.Builder()
            .setLpFontSize(lpFontSize)  //设置落地页字体大小
            .setLpDarkMode(false)   //设置落地页是否为暗黑模式
            .setCustomUserId(outerId)  //不使用百度提供的设备标志，使用上面生成的自定义ID
            .setSubChannelId(subChannelId) //子渠道ID
            .addExtra("locknews", lbShow) //推荐开关状态
    }

}
