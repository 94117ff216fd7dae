/*
 * Names of the province, city and district the weather result belongs to.
 */
package com.drasabex.app.news.weather.entity.v2

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AreaInfo(
    val city: String,
    val district: String,
    val province: String
) : Serializable
