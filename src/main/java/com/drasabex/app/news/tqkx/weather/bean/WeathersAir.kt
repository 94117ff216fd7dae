/*
 * Current air quality: AQI, its category and particulate readings as strings.
 */
package com.drasabex.app.news.tqkx.weather.bean

data class WeathersAir(
    val aqi: String,
    val category: String,
    val pm10: String,
    val pm25: String,
    val update_time: String
)
