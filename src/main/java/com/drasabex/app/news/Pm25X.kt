/*
 * Hourly PM2.5: datetime and value, both plain strings.
 */
package com.drasabex.app.news

import java.io.Serializable

data class Pm25X(
    val datetime: String,
    val value: String
) : Serializable
