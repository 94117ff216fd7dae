/*
 * Immutable record of one video file's code, name, size and URI, all held as strings.
 */
package com.drasabex.app.news.infostream.model.entity

import androidx.annotation.Keep

@Keep
data class YilanVideoInfoItem(
    val code: String,
    val name: String,
    val size: String,
    val uri: String
)
