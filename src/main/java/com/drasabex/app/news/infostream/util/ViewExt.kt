package com.drasabex.app.news.infostream.util

import android.view.View

/** 隐藏（GONE） */
fun View.gone() {
    visibility = View.GONE
}

/** 显示（VISIBLE） */
fun View.visible() {
    visibility = View.VISIBLE
}

/** 隐藏（GONE），同 gone */
fun View.hide() {
    visibility = View.GONE
}

/** 显示（VISIBLE），同 visible */
fun View.show() {
    visibility = View.VISIBLE
}

/** gone(view) 的写法 */
@JvmName("goneView")
fun gone(view: View) = view.gone()

/** visible(view) 的写法 */
@JvmName("visibleView")
fun visible(view: View) = view.visible()
