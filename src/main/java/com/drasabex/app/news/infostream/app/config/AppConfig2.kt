/*
 * Passes the Application to ContextHolder.init, the only work done here.
 */
package com.drasabex.app.news.infostream.app.config

import android.app.Application

/**
 * 应用上下文的初始化
 */
object AppConfig2 {
    fun init(application: Application) {
        ContextHolder.init(application)
    }
}
