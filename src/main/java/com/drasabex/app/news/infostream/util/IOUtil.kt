/*
 * Reads a whole asset file as text through the app-wide ContextHolder context. runCatching turns
 * any failure, missing file or read error, into null.
 */
package com.drasabex.app.news.infostream.util

import com.drasabex.app.news.infostream.app.config.ContextHolder

class IOUtil {
    /**
     * 读取 assets 下的文本文件，不存在时返回 null
     */
    fun getAssetsInfo(fileName: String): String? {
        return runCatching {
            ContextHolder.context.assets.open(fileName).bufferedReader().use { it.readText() }
        }.getOrNull()
    }
}
