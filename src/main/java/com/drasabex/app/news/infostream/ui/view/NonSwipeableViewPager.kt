/*
 * Extends ViewPager with a swipe switch that starts off; while off, touch is neither intercepted
 * nor consumed, so drags reach child views and pages change only from code such as setCurrentItem.
 * A listener is told each time a swipe is refused.
 */
package com.drasabex.app.news.infostream.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/** ViewPager that the user cannot swipe (unless enabled); pages change from code only. */
open class NonSwipeableViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    /**
     * Called from the intercept check whenever swiping is off, which may happen several times
     * within one gesture.
     */
    fun interface ViewPagerSwipeListener {
        fun onSwipeBlocked()
    }

    /**
     * Defaults to false, so a new pager ignores swipes until setSwipeEnabled(true) is called.
     */
    private var swipeEnabled = false

    private var viewPagerSwipeListener: ViewPagerSwipeListener? = null

    fun setSwipeEnabled(enabled: Boolean) {
        swipeEnabled = enabled
    }

    fun setViewPagerSwipeListener(listener: ViewPagerSwipeListener) {
        viewPagerSwipeListener = listener
    }

    private fun notifySwipeListener() = viewPagerSwipeListener?.onSwipeBlocked()

    /**
     * Returning false never takes events from children; the swipe listener fires here and not in
     * onTouchEvent.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean = if (swipeEnabled) {
        super.onInterceptTouchEvent(event)
    } else {
        notifySwipeListener()
        false
    }

    /**
     * Returning false while disabled reports the event as unhandled, so it passes back up to the
     * parent.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean = if (swipeEnabled) {
        super.onTouchEvent(event)
    } else {
        false
    }

}
