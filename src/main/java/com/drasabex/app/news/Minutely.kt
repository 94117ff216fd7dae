/*
 * Holds minute-level precipitation text and three string lists, all unparsed, in one Serializable
 * record.
 */
package com.drasabex.app.news

import java.io.Serializable

data class Minutely(
    val datasource: String,
    val description: String,
    val precipitation: List<String>,
    val precipitation_2h: List<String>,
    val probability: List<String>,
    val status: String
): Serializable
