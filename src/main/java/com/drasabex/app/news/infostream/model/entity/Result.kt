package com.drasabex.app.news.infostream.model.entity

import androidx.annotation.Keep

/**
 * 极速数据新闻接口的 result
 */
@Keep
data class Result(
    val channel: String?,
    val num: String?,
    val list: List<Map<String, Any?>>?
)
