/*
 * Holds one AqiXX and Description plus pollutant readings kept as unparsed strings.
 */
package com.drasabex.app.news

import java.io.Serializable

data class AirQualityXX(
    val aqi: AqiXX,
    val co: String,
    val description: Description,
    val no2: String,
    val o3: String,
    val pm10: String,
    val pm25: String,
    val so2: String
) : Serializable
