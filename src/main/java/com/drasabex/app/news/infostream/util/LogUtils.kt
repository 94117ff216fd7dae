package com.drasabex.app.news.infostream.util

import android.util.Log

/**
 * The app's one logger. Kotlin callers import it as LogUtil or Logger, Java callers call LogUtils directly.
 * Writes through android.util.Log with a default tag unless a tag is given; nothing is written while disabled.
 */
object LogUtils {
    const val DEFAULT_TAG = "InfoStream"

    @Volatile
    private var enabled = true

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    @JvmStatic
    fun isEnabled(): Boolean = enabled

    // named levels: (msg) and (tag, msg)

    @JvmStatic
    fun verbose(msg: String?) = write(Log.VERBOSE, DEFAULT_TAG, msg)

    @JvmStatic
    fun verbose(tag: String?, msg: String?) = write(Log.VERBOSE, tag, msg)

    @JvmStatic
    fun debug(msg: String?) = write(Log.DEBUG, DEFAULT_TAG, msg)

    @JvmStatic
    fun debug(tag: String?, msg: String?) = write(Log.DEBUG, tag, msg)

    @JvmStatic
    fun info(msg: String?) = write(Log.INFO, DEFAULT_TAG, msg)

    @JvmStatic
    fun info(tag: String?, msg: String?) = write(Log.INFO, tag, msg)

    @JvmStatic
    fun warn(msg: String?) = write(Log.WARN, DEFAULT_TAG, msg)

    @JvmStatic
    fun error(msg: String?) = write(Log.ERROR, DEFAULT_TAG, msg)

    @JvmStatic
    fun error(tag: String?, msg: String?) = write(Log.ERROR, tag, msg)

    @JvmStatic
    fun error(t: Throwable?) = write(Log.ERROR, DEFAULT_TAG, null, t)

    @JvmStatic
    fun error(tag: String?, t: Throwable?) = write(Log.ERROR, tag, null, t)

    /** Plain log line (debug level). */
    @JvmStatic
    fun log(msg: String?) = write(Log.DEBUG, DEFAULT_TAG, msg)

    @JvmStatic
    fun log(tag: String?, msg: String?) = write(Log.DEBUG, tag, msg)

    // android.util.Log style short names

    @JvmStatic
    fun d(msg: String?) = debug(msg)

    @JvmStatic
    fun i(msg: String?) = info(msg)

    @JvmStatic
    fun w(msg: String?) = warn(msg)

    @JvmStatic
    fun e(msg: String?) = error(msg)

    @JvmStatic
    fun e(t: Throwable?) = error(t)

    private fun write(priority: Int, tag: String?, msg: String?, t: Throwable? = null) {
        if (!enabled) return
        val useTag = if (tag.isNullOrEmpty()) DEFAULT_TAG else tag
        val text = buildString {
            if (msg != null) append(msg)
            if (t != null) {
                if (isNotEmpty()) append('\n')
                append(Log.getStackTraceString(t))
            }
        }
        Log.println(priority, useTag, text.ifEmpty { msg.toString() })
    }
}
