/*
 * Routes logs to LogUtils: d at debug level, and e at error level with the full stack trace
 * appended.
 */
package com.alralin.empay.utils

import com.drasabex.app.news.infostream.util.LogUtils

/**
 * empay 日志，写入项目日志 LogUtils
 */
internal object EMPayLog {

    fun d(tag: String, msg: String) {
        LogUtils.debug(tag, msg)
    }

    fun e(tag: String, msg: String, t: Throwable) {
        LogUtils.error(tag, msg + t.stackTraceToString())
    }
}
