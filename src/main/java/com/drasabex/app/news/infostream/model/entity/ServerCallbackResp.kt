/*
 * Server reply: a numeric result code and an optional message.
 */
package com.drasabex.app.news.infostream.model.entity

import androidx.annotation.Keep

@Keep
data class ServerCallbackResp(
    val code: Int,
    val msg: String?
)
