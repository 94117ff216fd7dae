/*
 * Wraps a single non-null time string in a serializable value.
 */
package com.drasabex.app.news

import java.io.Serializable

data class Sunrise(
    val time: String
):Serializable
