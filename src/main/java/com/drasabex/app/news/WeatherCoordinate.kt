/*
 * Serializable record holding a Result plus status, version, timezone and location fields; nested
 * types must serialize.
 */
package com.drasabex.app.news

import java.io.Serializable

data class WeatherCoordinate(
    val api_status: String,
    val api_version: String,
    val lang: String,
    val location: List<String>,
    val result: Result,
    val server_time: String,
    val status: String,
    val timezone: String,
    val tzshift: String,
    val unit: String
) : Serializable
