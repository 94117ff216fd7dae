/*
 * Holds a single timestamped pressure value, with both fields kept as plain strings.
 */
package com.drasabex.app.news

import java.io.Serializable

data class PressureX(
    val datetime: String,
    val value: String
): Serializable
