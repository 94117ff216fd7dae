/*
 * Pairs a datetime string with one value; copy() can replace either.
 */
package com.drasabex.app.news

import java.io.Serializable

data class TemperatureX(
        val datetime: String,
        val value: String
):Serializable
