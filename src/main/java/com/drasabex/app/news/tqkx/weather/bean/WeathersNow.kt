/*
 * Current weather observation; all values are unparsed strings.
 */
package com.drasabex.app.news.tqkx.weather.bean

data class WeathersNow(
    val humidity: String,
    val temperature: String,
    val update_time: String,
    val weather: String,
    val wind_direction: String,
    val wind_power: String
)
