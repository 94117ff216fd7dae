/*
 * Carries build values into NewsManager.init; logging is enabled exactly when DEBUG is true.
 */
package com.drasabex.app.news.infostream.app.config

data class InitBean(
    val DEBUG: Boolean,
    val APPLICATION_ID: String,
    val BUILD_TYPE: String,
    val VERSION_CODE: Int,
    val VERSION_NAME: String
) {
    fun isLogEnabled(): Boolean = DEBUG
}
