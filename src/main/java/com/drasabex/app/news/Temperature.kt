/*
 * Holds average, maximum and minimum for one date, all kept as strings.
 */
package com.drasabex.app.news

import java.io.Serializable

data class Temperature(
        val avg: String,
        val date: String,
        val max: String,
        val min: String
):Serializable
