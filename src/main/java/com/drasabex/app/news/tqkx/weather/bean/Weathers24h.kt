/*
 * One hour of the 24-hour forecast; all values are unparsed strings.
 */
package com.drasabex.app.news.tqkx.weather.bean

data class Weathers24h(
    val temperature: String,
    val time: String,
    val weather: String,
    val wind_direction: String,
    val wind_power: String
)
