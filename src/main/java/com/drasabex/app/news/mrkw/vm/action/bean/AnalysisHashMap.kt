/*
 * String-to-string map filled by chained append calls; get and create each return a new empty
 * instance.
 */
package com.drasabex.app.news.mrkw.vm.action.bean

class AnalysisHashMap : HashMap<String, String>() {

    companion object {
        @JvmStatic
        fun get() = AnalysisHashMap()

        /** EventParamsBuilder's name for [get]. */
        @JvmStatic
        fun create() = AnalysisHashMap()
    }

    fun append(key: String, value: Any?): AnalysisHashMap {
        // A null value is stored as the text "null", not skipped.
        put(key, value.toString())
        return this
    }

}
