/*
 * One weather alert entry; all fields are unparsed strings.
 */
package com.drasabex.app.news

import java.io.Serializable

data class Content(
    val alertId: String,
    val code: String,
    val description: String,
    val location: String,
    val pubtimestamp: String,
    val source: String,
    val status: String,
    val title: String
) : Serializable
