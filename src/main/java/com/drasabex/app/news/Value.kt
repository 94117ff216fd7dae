/*
 * Immutable serializable record pairing two string values, chn and usa.
 */
package com.drasabex.app.news

import java.io.Serializable

data class Value(
    val chn: String,
    val usa: String
):Serializable
