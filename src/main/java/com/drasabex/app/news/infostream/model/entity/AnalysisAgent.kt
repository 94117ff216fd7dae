/*
 * Sends each analytics event to UmAnalysisImpl and then to TdAnalysisImpl. The three uploadEvent
 * overloads take no extra data, a single string, or a map of parameters, and each forwards the
 * same arguments to both.
 */
package com.drasabex.app.news.infostream.model.entity

import android.content.Context
import androidx.annotation.Keep

@Keep
object AnalysisAgent : IAnalysis {
    override fun uploadEvent(ctx: Context, event: String) {
        UmAnalysisImpl.uploadEvent(ctx, event)
        TdAnalysisImpl.uploadEvent(ctx, event)
    }

    override fun uploadEvent(ctx: Context, event: String, mapData: String) {
        UmAnalysisImpl.uploadEvent(ctx, event, mapData)
        TdAnalysisImpl.uploadEvent(ctx, event, mapData)
    }

    override fun uploadEvent(
        ctx: Context,
        event: String,
        paramData: MutableMap<String, String>
    ) {
        UmAnalysisImpl.uploadEvent(ctx, event, paramData)
        TdAnalysisImpl.uploadEvent(ctx, event, paramData)
    }

    /** AnalyticsTracker's name for [uploadEvent]; no context (fragment detached) sends nothing. */
    @JvmStatic
    fun track(ctx: Context?, event: String, paramData: MutableMap<String, String>) {
        // The elvis return ends the call before either tracker is reached.
        uploadEvent(ctx ?: return, event, paramData)
    }
}
