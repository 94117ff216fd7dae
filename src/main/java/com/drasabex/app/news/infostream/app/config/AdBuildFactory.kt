/*
 * Builds a fresh Baidu content request builder on each create call. It reads the sub-channel id
 * and reports it as an analytics event. It then sets a persistent custom user id, the sub-channel,
 * a landing-page font size mapped from a stored setting and a recommendation extra read from a
 * separate boolean store.
 */
package com.drasabex.app.news.infostream.app.config

import android.text.TextUtils

import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.drasabex.app.news.infostream.business.helper.AppChannel
import com.drasabex.app.news.mrkw.vm.action.bean.AnalysisHashMap
import com.drasabex.app.news.infostream.model.entity.AnalysisAgent

import java.util.UUID

import com.drasabex.app.news.infostream.app.config.BooleanSettingStore as AdSettingSPUtils
import com.drasabex.app.news.infostream.util.LogUtils as LogUtil

/**
 * 创建AdBuild工厂
 */
object AdBuildFactory {

    private fun getChannelMap(channelId: String): MutableMap<String, String> {
        return AnalysisHashMap.get()
            .append("bd_sub_channel_id", channelId)
            .append("bd_channel_name", AppChannel.getChannel())
    }


    /**
     * 创建BdBuilder
     */
    fun create(): CPUAdRequest.Builder {
        val channelId =SPUtils.getInstance().getSubChannelId()
        val channelMap = getChannelMap(channelId)
        AnalysisAgent.uploadEvent(
            ContextHolder.context,
            "bd_sub_channel_id", channelMap
        )
        LogUtil.debug("百度SUBCHANNELID = $channelId $channelMap")
        val builder = CPUAdRequest.Builder()
        //百度下载弹窗确认策略
        builder.setDownloadAppConfirmPolicy(1)
        val spUtils = SPUtils.getInstance()
        // The id is generated only when none is stored and is then saved, so later calls reuse it;
        // the dashless UUID has 32 hex characters, of which the first 16 are kept.
        var outerId = spUtils.getString("outerId")
        if (TextUtils.isEmpty(outerId)) {
            outerId = UUID.randomUUID().toString().replace("-", "").substring(0, 16)
            spUtils.putString("outerId", outerId)
        }
        LogUtil.e("outerId = $outerId")
        builder.setCustomUserId(outerId)
        builder.setSubChannelId(channelId)
        val fontSize: String = SPUtils.getInstance().getString("fontsize")
        // Extra large is set first as the default, and an empty or unrecognised stored value keeps
        // it; "reg" gives SMALL, "lrg" gives REGULAR, "xlg" gives EXTRA_LARGE and "xxl" gives
        // XX_LARGE.
        var fontSizeDefault =  CpuLpFontSize.EXTRA_LARGE
        builder.setLpFontSize(fontSizeDefault)
        if (fontSize == "reg") {
            fontSizeDefault =  CpuLpFontSize.SMALL
            builder.setLpFontSize(fontSizeDefault)
        }
        if (fontSize == "lrg") {
            fontSizeDefault =  CpuLpFontSize.REGULAR
            builder.setLpFontSize(fontSizeDefault)
        }
        if (fontSize == "xlg") {
            fontSizeDefault =  CpuLpFontSize.EXTRA_LARGE
            builder.setLpFontSize(fontSizeDefault)
        }
        if (fontSize == "xxl") {
            fontSizeDefault =  CpuLpFontSize.XX_LARGE
            builder.setLpFontSize(fontSizeDefault)
        }
        builder.setLpDarkMode(false)
        val recommend =
            AdSettingSPUtils.getInstance().getBoolean("RECOMMEND_SWITCH", true)
        LogUtil.debug(javaClass.simpleName, "init: $recommend")
        // The extra is "1" when the recommendation switch is on, which is also the result when the
        // switch was never stored.
        builder.addExtra("locknews", if (recommend) "1" else "0")
        return builder
    }

}
