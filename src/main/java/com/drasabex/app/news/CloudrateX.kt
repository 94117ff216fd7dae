/*
 * Datetime and value strings, the same shape as ApparentTemperature but a separate type.
 */
package com.drasabex.app.news

import java.io.Serializable

data class CloudrateX(
    val datetime: String,
    val value: String
) : Serializable
