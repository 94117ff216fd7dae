/*
 * The caller picks one of three suspend callbacks, and only the audit one receives a coroutine
 * scope.
 */
package com.drasabex.app.news.infostream.business.helper

import kotlinx.coroutines.CoroutineScope

/**
 * 首页按配置结果建立 tab 的三种方式，由首页 Activity 实现
 */
interface TabModeHost {
    suspend fun doOnAuditMode(lifecycleScope: CoroutineScope)

    suspend fun doOnDefaultMode()

    suspend fun doOnProductionMode()
}
