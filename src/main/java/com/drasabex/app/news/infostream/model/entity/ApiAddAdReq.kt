/*
 * Request envelope pairing an action name with the Body of content items to upload.
 */
package com.drasabex.app.news.infostream.model.entity

import androidx.annotation.Keep

@Keep
data class ApiAddAdReq(
    val action: String,
    val body: Body
)
