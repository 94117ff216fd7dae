/*
 * Full weather record: city info, the 24h and 7d lists, air, indices and current conditions.
 */
package com.drasabex.app.news.tqkx.weather.bean

data class WeatherDetail(
    val cityinfo: Cityinfo,
    val weathers_24h: List<Weathers24h>,
    val weathers_7d: List<Weathers7d>,
    val weathers_air: WeathersAir,
    val weathers_indices: List<WeathersIndice>,
    val weathers_now: WeathersNow
)
