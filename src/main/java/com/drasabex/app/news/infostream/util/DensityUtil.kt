package com.drasabex.app.news.infostream.util

import android.content.Context

/**
 * dp / px 换算（ViewUtils 是它的别名）
 */
object DensityUtil {

    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int = dp2px(context, dp.toFloat())

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int {
        val density = context.resources.displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }

    @JvmStatic
    fun px2dp(context: Context, px: Int): Int {
        val density = context.resources.displayMetrics.density
        return (px / density + 0.5f).toInt()
    }
}

/** dp2px under the name the feed rows use: the same thing as [DensityUtil]. */
typealias ViewUtils = DensityUtil
