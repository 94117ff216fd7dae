/*
 * Sunrise and sunset times for one day, kept as plain strings.
 */
package com.drasabex.app.news.weather.entity.v2

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Astro(
    val sunrise: String,
    val sunset: String
) : Serializable
