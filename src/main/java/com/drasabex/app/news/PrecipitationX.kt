/*
 * Holds one timestamped precipitation value and its probability, both kept as strings.
 */
package com.drasabex.app.news

import java.io.Serializable

data class PrecipitationX(
    val datetime: String,
    val probability: String,
    val value: String
): Serializable
