/*
 * Daily PM2.5 for one date; avg, max and min kept as unparsed strings.
 */
package com.drasabex.app.news

import java.io.Serializable

data class Pm25(
    val avg: String,
    val date: String,
    val max: String,
    val min: String
) : Serializable
