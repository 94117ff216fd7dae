/*
 * Uploads activation analytics events through AnalysisAgent, always with the application context
 * held by ContextHolder. Each method picks a fixed event name, or takes it from the caller, and
 * attaches either a single string or an AnalysisHashMap of parameters. Two methods catch every
 * Throwable from the upload: doAnalysisCustomSuccess and the ActiveResp overload of
 * doAnalysis2Day. The other methods let upload failures reach the caller.
 */
package com.drasabex.app.news.infostream.business.analysis.bean

import com.drasabex.app.news.infostream.business.helper.AppChannel
import com.drasabex.app.news.infostream.model.entity.ActiveResp
import com.drasabex.app.news.infostream.model.entity.AnalysisAgent
import com.drasabex.app.news.infostream.model.entity.ServerCallbackResp
import com.drasabex.app.news.mrkw.vm.action.bean.AnalysisHashMap
import com.drasabex.app.news.infostream.app.config.ContextHolder

/**
 * 激活统计帮助类
 *
 */
object ActiveAnalysisHelper {

    @JvmStatic
    fun doAnalysis2Day(type: String?, result: ActiveResp, date: String?) {
        try {
            AnalysisAgent.uploadEvent(
                ContextHolder.context,
                "custom_activation_2_days",
                AnalysisHashMap.get().append("days", type).append("date", date)
            )
        } catch (e: Throwable) {
            // ignore
        }
    }


    @JvmStatic
    fun doAnalysisActive(eventKey: String?, result: ActiveResp, channel: String?) {
        // A null event key returns before anything is uploaded. A null channel is sent as an empty
        // string.
        AnalysisAgent.uploadEvent(ContextHolder.context, eventKey ?: return, channel ?: "")
    }

    @JvmStatic
    fun doAnalysisCustomSuccess(mConditionsCount: Int, mConditionsTime: Int) {
        // Uploads the configured activation count and dwell time together with the channel from
        // AppChannel. Any failure is ignored.
        try {
            AnalysisAgent.uploadEvent(
                ContextHolder.context,
                "active_custom_success",
                AnalysisHashMap.get().append("Num", mConditionsCount)
                    .append("Time", mConditionsTime)
                    .append("BdChannel", AppChannel.getChannel())
            )
        } catch (e: Throwable) {
            // ignore
        }
    }

    @JvmStatic
    fun doAnalysisFail(type: String?, date: String?, reason: String?) {
        // A null reason is uploaded as an empty string. This call has no try block, so a failing
        // upload propagates to the caller.
        AnalysisAgent.uploadEvent(
            ContextHolder.context,
            "active_custom_fail_reason",
            reason ?: ""
        )
    }


    @JvmStatic
    fun doAnalysisActive(eventKey: String?, result: ServerCallbackResp, channel: String?) {
        // Behaves like the ActiveResp overload: it returns on a null key and sends an empty string
        // for a null channel.
        AnalysisAgent.uploadEvent(ContextHolder.context, eventKey ?: return, channel ?: "")
    }

    @JvmStatic
    fun doAnalysis2Day(type: String?, result: ServerCallbackResp, date: String?) {
        // Uploads the same event and parameters as the ActiveResp overload, but without catching
        // exceptions.
        AnalysisAgent.uploadEvent(
            ContextHolder.context,
            "custom_activation_2_days",
            AnalysisHashMap.get().append("days", type).append("date", date)
        )
    }
}
