/*
 * Uploads a "privacy_agree" event through AnalysisAgent; runCatching absorbs any exception,
 * including one from reading the context, so the caller is never interrupted.
 */
package com.drasabex.app.news.infostream.business.analysis.report

import com.drasabex.app.news.infostream.app.config.ContextHolder
import com.drasabex.app.news.infostream.model.entity.AnalysisAgent

/**
 * 隐私协议同意统计
 */
object ConsentTracker {

    @JvmStatic
    fun onPrivacyAgreed() {
        runCatching {
            AnalysisAgent.uploadEvent(ContextHolder.context, "privacy_agree")
        }
    }
}
