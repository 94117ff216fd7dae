/*
 * One living index (name, level and advice text) for a date.
 */
package com.drasabex.app.news.tqkx.weather.bean

data class WeathersIndice(
    val date: String,
    val level: String,
    val name: String,
    val text: String
)
