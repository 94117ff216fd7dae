/*
 * Holds one time string; data class equality compares only that field.
 */
package com.drasabex.app.news

import java.io.Serializable

data class Sunset(
        val time: String
):Serializable
