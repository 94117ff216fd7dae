/*
 * Null-tolerant helpers that show a view (VISIBLE) or hide it (GONE), plus a disabled look for a
 * TextView.
 */
package com.drasabex.app.news.infostream.util

import android.view.View
import android.widget.TextView

/**
 * 控件显示/隐藏
 */
object ViewUtil {

    @JvmStatic
    fun show(view: View?) {
        view?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View?) {
        view?.visibility = View.GONE
    }

    @JvmStatic
    fun showView(view: View?) = show(view)

    @JvmStatic
    fun hideView(view: View?) = hide(view)

    /** 不可点击的样式：禁用并半透明 */
    @JvmStatic
    fun applyDisabledStyle(textView: TextView?) {
        // A null view is ignored; otherwise the view is disabled and drawn at half opacity.
        textView ?: return
        textView.isEnabled = false
        textView.alpha = 0.5f
    }
}
