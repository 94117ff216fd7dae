package com.drasabex.app.news.kb

import android.content.Context
import android.util.AttributeSet
import com.drasabex.app.news.infostream.ui.view.NonSwipeableViewPager

/** The tab screen's pager (activity_tab_v2 `vp_content`): no swiping, the bottom bar switches tabs. */
class CustomNoScrollViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NonSwipeableViewPager(context, attrs)
