/*
 * Response model holding a status code, a Data payload and a message.
 */
package com.drasabex.app.news.infostream.model.entity

import androidx.annotation.Keep

@Keep
data class KbConfig(
    val code: Int,
    val data: Data,
    val msg: String
)
