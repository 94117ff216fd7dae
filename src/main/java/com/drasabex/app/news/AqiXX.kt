/*
 * Realtime AQI as chn and usa strings, the same shape as Value but a separate type.
 */
package com.drasabex.app.news

import java.io.Serializable

data class AqiXX(
    val chn: String,
    val usa: String
) : Serializable
