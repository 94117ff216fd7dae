package com.drasabex.app.news.kb.search

import androidx.annotation.Keep

/**
 * sugrec 联想接口去掉 jsonp 包装后的内容
 */
@Keep
data class JsonpData(
    val q: String? = null,
    val p: Boolean? = null,
    val slid: String? = null,
    // Gson 把 JSON 数组解析成 ArrayList
    val g: List<GItem>? = null
)
