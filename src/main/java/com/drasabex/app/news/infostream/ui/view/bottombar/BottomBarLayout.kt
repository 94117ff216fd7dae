/*
 * Keeps an ordered list of its BottomBarItem children and rebuilds it each time inflation finishes
 * or a child is added, tying each item's click to its index in that list. The selected index lives
 * in mCurrentItem. When a ViewPager is bound, clicks move the pager, and the pager's
 * onPageSelected feeds back into select, so the pager drives selection. Without a pager, clicks
 * call select directly. select marks exactly one item as selected and then reports the previous
 * and new positions to the listener.
 */
package com.drasabex.app.news.infostream.ui.view.bottombar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager

/**
 * Bottom tab bar: its [BottomBarItem] children are the tabs. Tapping one (or paging the bound
 * ViewPager) selects it and tells the item-selected listener.
 */
class BottomBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener {

    /**
     * previousPosition and currentPosition are equal when an already selected tab is tapped while
     * a pager is bound, so a listener can treat that as a reselect.
     */
    fun interface OnItemSelectedListener {
        fun onItemSelected(bottomBarItem: BottomBarItem, previousPosition: Int, currentPosition: Int)
    }

    private var mViewPager: ViewPager? = null
    private var mOnItemSelectedListener: OnItemSelectedListener? = null
    /**
     * Index among BottomBarItem children only; setViewPager copies the pager's index here without
     * checking it against itemCount.
     */
    private var mCurrentItem = 0
    private val mItemViews = mutableListOf<BottomBarItem>()

    init {
        orientation = HORIZONTAL
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        collectItems()
    }

    /**
     * Every ViewGroup.addView overload ends up in this three-argument form, so tabs added in code
     * also rebuild the list.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        collectItems()
    }

    /**
     * Children that are not BottomBarItem are skipped and take no position: children [Item,
     * Divider, Item] give positions 0 and 1. Click listeners are set again on each rebuild, and
     * the position each one captures is fixed at that moment.
     */
    private fun collectItems() {
        mItemViews.clear()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is BottomBarItem) {
                val position = mItemViews.size
                mItemViews.add(child)
                child.setOnClickListener { onItemClicked(position) }
            }
        }
        updateSelected()
    }

    val itemCount: Int get() = mItemViews.size

    fun getBottomItem(position: Int): BottomBarItem = mItemViews[position]

    /**
     * With a pager, tapping the current tab only notifies the listener and leaves everything else
     * unchanged. Tapping another tab jumps the pager without smooth scrolling, and the selection
     * then changes through onPageSelected rather than here.
     */
    private fun onItemClicked(position: Int) {
        if (mViewPager != null) {
            if (position == mCurrentItem) {
                mOnItemSelectedListener?.onItemSelected(mItemViews[position], mCurrentItem, position)
            } else {
                mViewPager?.setCurrentItem(position, false)
            }
        } else {
            select(position)
        }
    }

    private fun select(position: Int) {
        // Out-of-range positions are dropped silently: neither the selection nor the listener is
        // touched.
        if (position < 0 || position >= mItemViews.size) return
        val previous = mCurrentItem
        mCurrentItem = position
        updateSelected()
        mOnItemSelectedListener?.onItemSelected(mItemViews[position], previous, position)
    }

    private fun updateSelected() {
        mItemViews.forEachIndexed { i, item -> item.isSelected = i == mCurrentItem }
    }

    fun setViewPager(viewPager: ViewPager) {
        // The old pager is detached first, so only one pager feeds this bar. The pager's current
        // index is adopted without notifying the listener.
        mViewPager?.removeOnPageChangeListener(this)
        mViewPager = viewPager
        viewPager.addOnPageChangeListener(this)
        mCurrentItem = viewPager.currentItem
        updateSelected()
    }

    fun setCurrentItem(currentItem: Int) {
        if (mViewPager != null) {
            mViewPager?.setCurrentItem(currentItem, false)
        } else {
            select(currentItem)
        }
    }

    fun getCurrentItem(): Int = mCurrentItem

    fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        mOnItemSelectedListener = listener
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        select(position)
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
