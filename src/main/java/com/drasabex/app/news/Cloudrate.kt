/*
 * Avg, max and min stored as strings; nothing enforces min ≤ avg ≤ max.
 */
package com.drasabex.app.news

import java.io.Serializable

data class Cloudrate(
    val avg: String,
    val date: String,
    val max: String,
    val min: String
) : Serializable
