/*
 * Daily forecast: per-date lists of each quantity plus a status string.
 */
package com.drasabex.app.news

import java.io.Serializable

data class Daily(
    val air_quality: AirQuality,
    val astro: List<Astro>,
    val cloudrate: List<Cloudrate>,
    val life_index: LifeIndex,
    val precipitation: List<Precipitation>,
    val pressure: List<Pressure>,
    val skycon: List<Skycon>,
    val status: String,
    val temperature: List<Temperature>,
    val wind: List<Wind>
) : Serializable
