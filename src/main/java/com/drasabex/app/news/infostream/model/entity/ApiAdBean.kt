/*
 * Response envelope holding a status code, a message and a Result payload.
 */
package com.drasabex.app.news.infostream.model.entity

import androidx.annotation.Keep

@Keep
data class ApiAdBean(
    val msg: String,
    val result: Result,
    val status: Int
)
