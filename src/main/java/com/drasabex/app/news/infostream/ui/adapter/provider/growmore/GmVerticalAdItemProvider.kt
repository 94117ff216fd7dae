/*
 * Defines a class with no members beyond its dislike callback and player flag.
 */
package com.drasabex.app.news.infostream.ui.adapter.provider.growmore

import android.content.Context

class GmVerticalAdItemProvider(context: Context, name: String, private val onDislike: (Int) -> Unit, private val isUsePlayer: Boolean = false)
{
}
