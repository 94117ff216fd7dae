/*
 * One channel entry that pairs display text with an integer value.
 */
package com.drasabex.app.news.infostream.model.entity

import androidx.annotation.Keep

@Keep
data class YilanFeedChannelItem(
    val text: String,
    val value: Int
)
