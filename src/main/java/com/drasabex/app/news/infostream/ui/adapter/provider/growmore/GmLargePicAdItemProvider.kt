/*
 * Defines a class holding only a dislike callback and a player flag.
 */
package com.drasabex.app.news.infostream.ui.adapter.provider.growmore

import android.content.Context

class GmLargePicAdItemProvider(context: Context, name: String, private val onDislike: (Int) -> Unit, private val isUsePlayer: Boolean = false) {
}
