/*
 * Stores the Application for global access; reading context before init throws
 * UninitializedPropertyAccessException.
 */
package com.drasabex.app.news.infostream.app.config

import android.app.Application

object ContextHolder {
    private lateinit var appContext: Application

    val context: Application
        get() = appContext

    fun init(context: Application) {
        appContext = context
    }
}
