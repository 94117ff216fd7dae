/*
 * Ties a date string to Sunrise and Sunset objects in one serializable value.
 */
package com.drasabex.app.news

import java.io.Serializable

data class Astro(
    val date: String,
    val sunrise: Sunrise,
    val sunset: Sunset
) : Serializable
