/*
 * Top-level weather response: status code, message and the Result payload.
 */
package com.drasabex.app.news.weather.entity.v2

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class WeatherV2(
    val code: Int,
    val msg: String,
    val result: Result
) : Serializable
