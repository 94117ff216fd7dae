package com.drasabex.app.news.infostream.model.entity

import androidx.annotation.Keep

/**
 * addNewsList 的 body：要上传的条目
 */
@Keep
data class Body(
    val list: List<BdAdBean>
)
