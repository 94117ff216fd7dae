/*
 * Hourly AQI: a datetime string paired with a chn/usa Value.
 */
package com.drasabex.app.news

import java.io.Serializable

data class AqiX(
    val datetime: String,
    val value: Value
) : Serializable
