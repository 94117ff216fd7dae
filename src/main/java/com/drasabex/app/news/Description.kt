/*
 * Realtime air quality description text in chn and usa variants.
 */
package com.drasabex.app.news

import java.io.Serializable

data class Description(
    val chn: String,
    val usa: String
) : Serializable
