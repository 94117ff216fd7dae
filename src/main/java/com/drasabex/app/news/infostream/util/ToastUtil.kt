/*
 * Shows toasts from any thread; show, showShort and e all use the short length. A null or empty
 * message is dropped, and if no context is available yet the message is logged instead of shown.
 */
package com.drasabex.app.news.infostream.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.drasabex.app.news.infostream.app.config.ContextHolder

/**
 * The app's one toast helper.
 * Shows an android.widget.Toast with the application context (ContextHolder), on the main thread.
 */
object ToastUtil {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun show(msg: String?) = showToast(msg, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showShort(msg: String?) = showToast(msg, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showLong(msg: String?) = showToast(msg, Toast.LENGTH_LONG)

    /** Error/diagnostic toast; shown like any other. */
    @JvmStatic
    fun e(msg: String?) = showToast(msg, Toast.LENGTH_SHORT)

    private fun showToast(msg: String?, duration: Int) {
        if (msg.isNullOrEmpty()) return
        val context: Context = try {
            ContextHolder.context
        } catch (e: UninitializedPropertyAccessException) {
            LogUtils.error("ToastUtil", "no application context for toast: $msg")
            return
        }
        // The toast is built on the main thread; from any other thread the same toast is posted to
        // the main handler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, duration).show()
        } else {
            mainHandler.post { Toast.makeText(context, msg, duration).show() }
        }
    }
}
