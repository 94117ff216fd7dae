/*
 * Declares a class whose only members are its dislike callback and player flag.
 */
package com.drasabex.app.news.infostream.ui.adapter.provider.growmore

import android.content.Context

class GmGroupAdItemProvider(context: Context, name: String, private val onDislike: (Int) -> Unit, private val isUsePlayer: Boolean = false) {
}
