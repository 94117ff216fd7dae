/*
 * Serializable record grouping avg, max and min values with a date.
 */
package com.drasabex.app.news

import java.io.Serializable

data class Wind(
    val avg: AvgX,
    val date: String,
    val max: MaxX,
    val min: MinX
):Serializable
