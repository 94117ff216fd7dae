/*
 * Models a list response as a status code, a message and the returned news items.
 */
package com.drasabex.app.news.infostream.model.entity

import androidx.annotation.Keep

@Keep
data class YilanNewsResp(
    val code: Int,
    val msg: String,
    val result: List<YilanNewsItem>
)
