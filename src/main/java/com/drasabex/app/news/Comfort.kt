/*
 * Realtime comfort index and its text description, both strings.
 */
package com.drasabex.app.news

import java.io.Serializable

data class Comfort(
    val desc: String,
    val index: String
) : Serializable
