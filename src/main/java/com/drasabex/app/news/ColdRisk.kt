/*
 * Date, desc and index strings, matching CarWashing's fields but a distinct type.
 */
package com.drasabex.app.news

import java.io.Serializable

data class ColdRisk(
    val date: String,
    val desc: String,
    val index: String
) : Serializable
