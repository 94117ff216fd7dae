/*
 * Response with a code, a message and a list of BdAdBean that may be null.
 */
package com.drasabex.app.news.infostream.model.entity

import androidx.annotation.Keep

@Keep
data class ApiBdResp(
    val code: Int,
    val data: List<BdAdBean>?,
    val msg: String
)
