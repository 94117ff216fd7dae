/*
 * Holds the distance, intensity and status of the nearest precipitation as unparsed strings.
 */
package com.drasabex.app.news

import java.io.Serializable

data class Nearest(
    val distance: String,
    val intensity: String,
    val status: String
): Serializable
