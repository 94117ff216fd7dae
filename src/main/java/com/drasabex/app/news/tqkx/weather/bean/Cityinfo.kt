/*
 * Immutable city record whose fields are all non-null and have no defaults.
 */
package com.drasabex.app.news.tqkx.weather.bean

data class Cityinfo(
    val adcode: Int,
    val city: String,
    val district: String,
    val info: String,
    val infocode: String,
    val province: String,
    val status: String
)
