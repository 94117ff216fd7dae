/*
 * Hourly forecast: per-datetime lists of each quantity plus description and status.
 */
package com.drasabex.app.news

import java.io.Serializable

data class Hourly(
    val air_quality: AirQualityX,
    val apparent_temperature: List<ApparentTemperature>,
    val cloudrate: List<CloudrateX>,
    val description: String,
    val precipitation: List<PrecipitationX>,
    val pressure: List<PressureX>,
    val skycon: List<SkyconX>,
    val status: String,
    val temperature: List<TemperatureX>,
    val visibility: List<VisibilityX>,
    val wind: List<WindX>
) : Serializable
