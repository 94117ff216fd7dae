/*
 * Pairs a datetime string with a value string; equality compares both.
 */
package com.drasabex.app.news

import java.io.Serializable

data class SkyconX(
        val datetime: String,
        val value: String
):Serializable
