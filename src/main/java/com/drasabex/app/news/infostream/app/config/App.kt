/*
 * Kept data class holding the app name, flavor, flavor app id and app key.
 */
package com.drasabex.app.news.infostream.app.config

import androidx.annotation.Keep

@Keep
data class App(
    val app_name: String,
    val flavor: String,
    val flavor_appId: String,
    val UMENG_APPKEY: String
)
