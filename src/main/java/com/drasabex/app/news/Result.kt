/*
 * Bundles alert, daily, hourly, minutely and realtime parts plus two strings into one serializable
 * value.
 */
package com.drasabex.app.news

import java.io.Serializable

data class Result(
        val alert: Alert,
        val daily: Daily,
        val forecast_keypoint: String,
        val hourly: Hourly,
        val minutely: Minutely,
        val primary: String,
        val realtime: Realtime
):Serializable
