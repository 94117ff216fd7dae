/*
 * Timestamped value pair, both plain strings, so nothing is parsed or validated.
 */
package com.drasabex.app.news

import java.io.Serializable

data class ApparentTemperature(
    val datetime: String,
    val value: String
) : Serializable
