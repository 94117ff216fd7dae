/*
 * Bundles Adcode and Content lists with a status string; lists may be empty.
 */
package com.drasabex.app.news

import java.io.Serializable

data class Alert(
    val adcodes: List<Adcode>,
    val content: List<Content>,
    val status: String
) : Serializable
