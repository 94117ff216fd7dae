/*
 * An IAnalysis whose three uploadEvent overloads all return Unit and do nothing, so every event
 * sent through it is dropped.
 */
package com.drasabex.app.news.infostream.model.entity

import android.content.Context
import androidx.annotation.Keep

@Keep
internal object TdAnalysisImpl : IAnalysis {

    override fun uploadEvent(ctx: Context, event: String) = Unit
    override fun uploadEvent(ctx: Context, event: String, label: String) = Unit
    override fun uploadEvent(ctx: Context, event: String, params: Map<String, String>) = Unit

}
