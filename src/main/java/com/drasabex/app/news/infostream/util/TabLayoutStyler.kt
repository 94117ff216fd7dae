/*
 * Styles a TabLayout through chained setters: the text size of the selected tab against the
 * others, the indicator height and the selected position. The constructor registers a listener, so
 * each change of selection resizes every tab's label and then runs the optional onTabSelected
 * action.
 */
package com.drasabex.app.news.infostream.util

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

/**
 * 顶部 TabLayout 的字号（普通/选中，单位 sp）、指示器高度、选中位置
 */
class TabLayoutStyler<T : TabLayout> private constructor(private val tabLayout: T) {
    /**
     * Zero marks the sizes as unset, and applyTextSizes skips its work until a positive normal
     * size is stored.
     */
    private var normalTextSize = 0f
    private var selectedTextSize = 0f
    private var onTabSelected: ((TabLayout.Tab?) -> Unit)? = null
    private var callback: ((String) -> Unit)? = null

    private val listener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            applyTextSizes()
            onTabSelected?.invoke(tab)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            // Unselecting also resizes, so the old tab shrinks back.
            applyTextSizes()
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    init {
        tabLayout.addOnTabSelectedListener(listener)
    }

    fun setTextSize(normal: Float, selected: Float): TabLayoutStyler<T> {
        normalTextSize = normal
        selectedTextSize = selected
        applyTextSizes()
        return this
    }

    fun setIndicatorHeight(height: Int): TabLayoutStyler<T> {
        @Suppress("DEPRECATION")
        tabLayout.setSelectedTabIndicatorHeight(height)
        return this
    }

    fun setSelectedPosition(position: Int): TabLayoutStyler<T> {
        // An out-of-range position finds no tab. Reselecting the current tab fires no resize,
        // which is why sizes are applied here explicitly.
        tabLayout.getTabAt(position)?.select()
        applyTextSizes()
        return this
    }

    fun setOnTabSelected(action: (TabLayout.Tab?) -> Unit): TabLayoutStyler<T> {
        onTabSelected = action
        return this
    }

    /** Called with the TabLayout's height (px, as text) once it has been laid out again. */
    fun setCallback(action: (String) -> Unit): TabLayoutStyler<T> {
        callback = action
        // Posted so the height is read after layout, not while it may still be 0.
        tabLayout.post { callback?.invoke(tabLayout.height.toString()) }
        return this
    }

    private fun applyTextSizes() {
        // Example: setTextSize(14f, 16f) gives the selected tab 16sp and the rest 14sp.
        if (normalTextSize <= 0f) return
        for (i in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i) ?: continue
            val size = if (tab.isSelected) selectedTextSize else normalTextSize
            findTextView(tab.view)?.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        }
    }

    /**
     * Depth-first search for the first TextView in the tab's view; a tab without one is skipped.
     */
    private fun findTextView(view: View): TextView? {
        if (view is TextView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findTextView(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    companion object {
        @JvmStatic
        fun <T : TabLayout> of(tabLayout: T): TabLayoutStyler<T> = TabLayoutStyler(tabLayout)

        @JvmStatic
        fun <T : TabLayout> from(tabLayout: T): TabLayoutStyler<T> = of(tabLayout)
    }
}
