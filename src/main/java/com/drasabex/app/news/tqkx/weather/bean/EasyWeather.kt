/*
 * Short weather summary: city, three-day forecast list and current conditions.
 */
package com.drasabex.app.news.tqkx.weather.bean

data class EasyWeather(
    val cityinfo: Cityinfo,
    val weathers_3d: List<Weathers3d>,
    val weathers_now: WeathersNow
)
