/*
 * Maximum wind direction and speed for one day, both as strings.
 */
package com.drasabex.app.news

import java.io.Serializable

data class MaxX(
    val direction: String,
    val speed: String
) : Serializable
