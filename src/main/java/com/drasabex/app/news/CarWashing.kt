/*
 * Date, desc and index strings; equality and copy come from the data class.
 */
package com.drasabex.app.news

import java.io.Serializable

data class CarWashing(
    val date: String,
    val desc: String,
    val index: String
) : Serializable
