/*
 * Holds one date's average, maximum and minimum pressure, each as an unparsed string.
 */
package com.drasabex.app.news

import java.io.Serializable

data class Pressure(
    val avg: String,
    val date: String,
    val max: String,
    val min: String
): Serializable
