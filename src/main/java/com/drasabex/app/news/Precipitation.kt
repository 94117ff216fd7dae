/*
 * Holds one date's average, maximum, minimum and probability of precipitation, all as strings.
 */
package com.drasabex.app.news

import java.io.Serializable

data class Precipitation(
    val avg: String,
    val date: String,
    val max: String,
    val min: String,
    val probability: String
): Serializable
