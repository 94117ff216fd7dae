package com.drasabex.app.news.infostream.model.entity

import androidx.annotation.Keep

/**
 * getNewsList 的 body：频道和页码 (page 从 0 开始)
 */
@Keep
data class QueryBody(
    val channelId: Int,
    val page: Int,
    val pageSize: Int
)
