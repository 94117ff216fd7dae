package com.drasabex.app.news.infostream.ad.view

import android.content.Context
import android.view.View
import android.view.ViewGroup

/** Screen sizes for ad requests, and detaching an ad view before it is added elsewhere. */
object UIUtils {

    /** 0 without a context. */
    @JvmStatic
    fun getScreenWidthInPx(context: Context?): Int {
        return context?.resources?.displayMetrics?.widthPixels ?: 0
    }

    /** The screen width in dp, 0 without a context. */
    @JvmStatic
    fun getScreenWidthDp(context: Context?): Float {
        val metrics = context?.resources?.displayMetrics ?: return 0f
        return metrics.widthPixels / metrics.density
    }

    @JvmStatic
    fun removeFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }
}
