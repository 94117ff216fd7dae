/*
 * One day of the three-day forecast; all values are unparsed strings.
 */
package com.drasabex.app.news.tqkx.weather.bean

data class Weathers3d(
    val date: String,
    val temp_max: String,
    val temp_min: String,
    val weather_day: String,
    val weather_night: String,
    val wind_direction: String,
    val wind_power: String
)
