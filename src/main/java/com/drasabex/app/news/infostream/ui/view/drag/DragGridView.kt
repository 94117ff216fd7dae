package com.drasabex.app.news.infostream.ui.view.drag

import android.content.Context
import android.util.AttributeSet
import android.widget.GridView

/** Grid of the channel sorting screen (drag_grid_view). */
class DragGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GridView(context, attrs, defStyleAttr)
