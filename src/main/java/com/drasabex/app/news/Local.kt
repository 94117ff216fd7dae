/*
 * Local precipitation datasource, intensity and status as unparsed strings.
 */
package com.drasabex.app.news

import java.io.Serializable

data class Local(
    val datasource: String,
    val intensity: String,
    val status: String
) : Serializable
