/*
 * Serializable wind reading holding direction and level as plain strings.
 */
package com.drasabex.app.news.weather.entity.v2

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class Wind(
    val direction: String,
    val level: String
) : Serializable
