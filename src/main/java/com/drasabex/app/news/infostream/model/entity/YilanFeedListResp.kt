/*
 * Feed list response holding a code, a message and YlFeedResult items.
 */
package com.drasabex.app.news.infostream.model.entity

import androidx.annotation.Keep

@Keep
data class YilanFeedListResp(
    val code: Int,
    val msg: String,
    val result: List<YlFeedResult>
)
