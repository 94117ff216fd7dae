/*
 * Kept data class with three app-id strings; only GROW_MORE_APP_SID may be null.
 */
package com.drasabex.app.news.infostream.app.config

import androidx.annotation.Keep

@Keep
data class AppSid(
    //百度 AppSid
    val BD_APP_SID: String,
    //GroMore/穿山甲 AppId
    val GROW_MORE_APP_SID: String?,
    val UNI_APP_SID: String
)
