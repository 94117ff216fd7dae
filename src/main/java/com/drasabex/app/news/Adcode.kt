/*
 * Immutable Serializable pair of adcode and name strings, compared by value.
 */
package com.drasabex.app.news

import java.io.Serializable

data class Adcode(
    val adcode: String,
    val name: String
) : Serializable
