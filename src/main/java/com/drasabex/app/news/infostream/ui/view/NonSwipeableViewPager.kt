package com.drasabex.app.news.infostream.ui.view

import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NonSwipeableViewPager protected constructor() : ViewPager(null) {

    private var swipeEnabled = false

    private var viewPagerSwipeListener: ViewPagerSwipeListener? = null

    fun setSwipeEnabled(enabled: Boolean) {
        swipeEnabled = enabled
    }

    fun setViewPagerSwipeListener(listener: ViewPagerSwipeListener) {
        viewPagerSwipeListener = listener
    }

    private fun notifySwipeListener() = viewPagerSwipeListener?.onSwipeBlocked()

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean = if (swipeEnabled) {
        super.onInterceptTouchEvent(event)
    } else {
        notifySwipeListener()
        false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean = if (swipeEnabled) {
        super.onTouchEvent(event)
    } else {
        false
    }

}
