/*
 * Accumulates path markers in one comma-prefixed string: adding "a" then "b" gives ",a,b".
 */
package com.drasabex.app.news.infostream.app.config

object PathStatistics {
    /**
     * 路径埋点
     */
    var mPathStatisticsStr = ""

    fun addPath(codeAudit: String) {
       mPathStatisticsStr += ",$codeAudit"
    }
}
