/*
 * Holds one immutable snapshot of current readings, with nested objects for air quality, life
 * index, precipitation and wind.
 */
package com.drasabex.app.news

import java.io.Serializable

/**
 * Every reading stays a non-null String, even the numeric-looking ones.
 */
data class Realtime(
        val air_quality: AirQualityXX,
        val apparent_temperature: String,
        val cloudrate: String,
        val dswrf: String,
        val humidity: String,
        val life_index: LifeIndexX,
        val precipitation: PrecipitationXX,
        val pressure: String,
        val skycon: String,
        val status: String,
        val temperature: String,
        val visibility: String,
        val wind: WindXX
):Serializable
