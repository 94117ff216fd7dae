/*
 * Pairs a date string with a value string, both immutable.
 */
package com.drasabex.app.news

import java.io.Serializable

data class Skycon(
        val date: String,
        val value: String
):Serializable
