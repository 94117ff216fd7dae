/*
 * Declares a class that keeps a dislike callback and a player flag. The context and the name are
 * plain constructor parameters and are not stored.
 */
package com.drasabex.app.news.infostream.ui.adapter.provider.growmore

import android.content.Context

class GmVideoAdItemProvider(context: Context, name: String,
                            private val onDislike: (Int) -> Unit,
                            private val isUsePlayer: Boolean = false)
{
}
