/*
 * Immutable author record holding avatar, id and name as strings.
 */
package com.drasabex.app.news.infostream.model.entity

import androidx.annotation.Keep

@Keep
data class YlFeedAuthor(
    val avatar: String,
    val id: String,
    val name: String
)
