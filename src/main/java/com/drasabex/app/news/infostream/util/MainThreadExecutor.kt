/*
 * Runs work on the Android main thread through one Handler on the main Looper, shared by all
 * callers through a lazily built instance.
 */
package com.drasabex.app.news.infostream.util

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/**
 * 主线程执行器
 */
class MainThreadExecutor private constructor() : Executor {
    private val handler = Handler(Looper.getMainLooper())

    override fun execute(command: Runnable) {
        // Always queued, even from the main thread, so the command never runs inline.
        handler.post(command)
    }

    fun post(runnable: Runnable) {
        handler.post(runnable)
    }

    fun post(action: () -> Unit) {
        handler.post(action)
    }

    fun postDelayed(runnable: Runnable, delayMillis: Long) {
        handler.postDelayed(runnable, delayMillis)
    }

    companion object {
        private val INSTANCE by lazy { MainThreadExecutor() }

        fun getInstance(): MainThreadExecutor? = INSTANCE
    }
}
