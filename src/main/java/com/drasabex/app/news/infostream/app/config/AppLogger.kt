/*
 * Logs under the single tag "AppLogger": log and i at info level, and logPrintln at debug level.
 */
package com.drasabex.app.news.infostream.app.config

import com.drasabex.app.news.infostream.util.LogUtils

/**
 * 启动流程的日志
 */
object AppLogger {
    private const val TAG = "AppLogger"

    fun log(msg: String) = LogUtils.info(TAG, msg)

    fun i(msg: String) = LogUtils.info(TAG, msg)

    fun logPrintln(msg: String) = LogUtils.debug(TAG, msg)
}
