package com.drasabex.app.news.kb.search

import androidx.annotation.Keep

/**
 * 一条搜索联想 (sugrec 的 g 数组元素: {"type","sa","q"})
 */
@Keep
data class GItem(
    val type: String? = null,
    val sa: String? = null,
    val q: String? = null
)
