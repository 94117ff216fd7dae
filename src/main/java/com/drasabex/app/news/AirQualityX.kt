/*
 * Same shape as AirQuality but with AqiX and Pm25X element lists.
 */
package com.drasabex.app.news

import java.io.Serializable

data class AirQualityX(
    val aqi: List<AqiX>,
    val pm25: List<Pm25X>
) : Serializable
