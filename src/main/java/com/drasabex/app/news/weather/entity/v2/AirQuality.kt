/*
 * Realtime air quality: AQI and PM2.5 strings plus a chn/usa Description.
 */
package com.drasabex.app.news.weather.entity.v2

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AirQuality(
    val aqi: String,
    val description: Description,
    val pm25: String
) : Serializable
