/*
 * Holds one accessor, getCpuQuery, which always returns the string "?".
 */
package com.drasabex.app.news.infostream.app

/**
 * 应用常量
 */
class AppConstants {
    companion object {
        /**
         * 百度内容联盟详情页地址已带查询参数的标记：含有它的地址用 "&" 追加参数，否则用 "?"
         */
        fun getCpuQuery(): String = "?"
    }
}
