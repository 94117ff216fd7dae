/*
 * Holds a date with an index and its description, all as strings.
 */
package com.drasabex.app.news

import java.io.Serializable

data class Ultraviolet(
        val date: String,
        val desc: String,
        val index: String
):Serializable
