/*
 * Forwards each IAnalysis uploadEvent overload to the matching MobclickAgent.onEvent call, passing
 * the context and event name alone, with a label, or with a string parameter map.
 */
package com.drasabex.app.news.infostream.model.entity

import android.content.Context
import androidx.annotation.Keep
import com.umeng.analytics.MobclickAgent

@Keep
internal object UmAnalysisImpl : IAnalysis {

    override fun uploadEvent(ctx: Context, event: String) {
        MobclickAgent.onEvent(ctx, event)
    }

    override fun uploadEvent(ctx: Context, event: String, label: String) {
        MobclickAgent.onEvent(ctx, event, label)
    }

    override fun uploadEvent(ctx: Context, event: String, params: Map<String, String>) {
        MobclickAgent.onEvent(ctx, event, params)
    }
}
