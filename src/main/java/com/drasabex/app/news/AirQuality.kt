/*
 * Groups Aqi and Pm25 lists; serializing succeeds only if their elements are Serializable.
 */
package com.drasabex.app.news

import java.io.Serializable

data class AirQuality(
    val aqi: List<Aqi>,
    val pm25: List<Pm25>
) : Serializable
