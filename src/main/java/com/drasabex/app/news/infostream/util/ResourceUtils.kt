/*
 * Reads string resources from the context ContextHolder holds, so callers pass no Context.
 */
package com.drasabex.app.news.infostream.util

import androidx.annotation.StringRes
import com.drasabex.app.news.infostream.app.config.ContextHolder

/**
 * 读取资源
 */
object ResourceUtils {

    @JvmStatic
    fun getString(@StringRes id: Int): String = ContextHolder.context.getString(id)
}
