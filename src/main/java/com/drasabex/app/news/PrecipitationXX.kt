/*
 * Groups a Local and a Nearest into one Serializable record.
 */
package com.drasabex.app.news

import java.io.Serializable

data class PrecipitationXX(
    val local: Local,
    val nearest: Nearest
): Serializable
