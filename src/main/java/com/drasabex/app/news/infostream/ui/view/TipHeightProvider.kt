/*
 * Returns the tip view height from a dimension resource in pixels, reading the resources again on
 * every call.
 */
package com.drasabex.app.news.infostream.ui.view

import android.content.Context
import com.drasabex.app.news.infostream.R

internal class TipHeightProvider(private val context: Context) : () -> Float {

    override fun invoke(): Float = context.resources.getDimension(R.dimen.jryy_info_stream_tip_view_hight)

}
