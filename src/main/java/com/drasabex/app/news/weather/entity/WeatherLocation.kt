package com.drasabex.app.news.weather.entity

import androidx.annotation.Keep

/**
 * 天气定位接口 (/weather/location) 的应答；no caller reads its fields.
 */
@Keep
class WeatherLocation
