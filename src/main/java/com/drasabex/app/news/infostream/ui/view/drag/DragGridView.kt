/*
 * Lets a grid item be reordered without moving any views while the finger moves. A long press
 * records the pressed position. While a position is recorded, every touch event is consumed, so
 * the grid neither scrolls nor clicks. Lifting the finger over a cell asks a DragGridAdapter to
 * move the recorded item there. Lifting the finger or a cancel event clears the recorded position.
 */
package com.drasabex.app.news.infostream.ui.view.drag

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.GridView
import draggrid.DragGridAdapter

/** Grid of the channel sorting screen (drag_grid_view): long-press a cell, drag it and drop it on another cell to move it there. */
class DragGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GridView(context, attrs, defStyleAttr) {

    /**
     * INVALID_POSITION means no drag is in progress.
     */
    private var dragPosition = INVALID_POSITION

    init {
        setOnItemLongClickListener { _, _, position, _ ->
            dragPosition = position
            // Returning true marks the long press as handled, so no item click follows it.
            true
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (dragPosition == INVALID_POSITION) return super.onTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_UP -> {
                val target = pointToPosition(ev.x.toInt(), ev.y.toInt())
                // Dropping outside any cell, or using an adapter of another type, moves nothing.
                // Dropping on the same cell calls move with equal positions.
                if (target != INVALID_POSITION) (adapter as? DragGridAdapter)?.move(dragPosition, target)
                dragPosition = INVALID_POSITION
            }
            MotionEvent.ACTION_CANCEL -> dragPosition = INVALID_POSITION
        }
        return true
    }
}
