/*
 * Declares a class with a dislike callback and a player flag that defaults to false.
 */
package com.drasabex.app.news.infostream.ui.adapter.provider.growmore

import android.content.Context

class GmSmallPicAdItemProvider(context: Context, name: String, private val onDislike: (Int) -> Unit, private val isUsePlayer: Boolean = false)
