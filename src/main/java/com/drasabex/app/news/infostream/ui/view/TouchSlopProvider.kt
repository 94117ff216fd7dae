/*
 * Returns the device's scaled touch slop in pixels, the distance a touch must move before it
 * counts as a drag.
 */
package com.drasabex.app.news.infostream.ui.view

import android.content.Context
import android.view.ViewConfiguration

internal class TouchSlopProvider(private val context: Context) : () -> Int {

    override fun invoke(): Int = ViewConfiguration.get(context).scaledTouchSlop

}
