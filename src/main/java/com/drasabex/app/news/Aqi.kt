/*
 * Daily AQI for one date, with avg, max and min each as a chn/usa Value.
 */
package com.drasabex.app.news

import java.io.Serializable

data class Aqi(
    val avg: Value,
    val date: String,
    val max: Value,
    val min: Value
) : Serializable
