/*
 * Scroll helpers for a list of Jzvd players. exposeItems, meant for when scrolling stops, starts
 * the first fully visible player. exposeRange releases the current player if it sits at an edge of
 * the visible range and too little of it shows, unless it is fullscreen.
 */
package com.drasabex.app.news.infostream.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd

/**
 * 列表停止滚动时，自动播放第一个完整可见的视频（id 为 jzvdViewId 的 Jzvd）
 */
fun exposeItems(recyclerView: RecyclerView, jzvdViewId: Int, firstVisible: Int, lastVisible: Int) {
    // i counts attached RecyclerView children from 0, covering as many children as there are
    // positions from firstVisible to lastVisible. Missing children are skipped.
    for (i in 0..(lastVisible - firstVisible)) {
        val child = recyclerView.getChildAt(i) ?: continue
        val player = child.findViewById<View>(jzvdViewId)
        if (player is Jzvd) {
            val rect = Rect()
            player.getLocalVisibleRect(rect)
            // Fully visible means the local visible rect runs from 0 to the player's height. The
            // first such player ends the search: if it is already playing or paused, nothing
            // starts.
            if (rect.top == 0 && rect.bottom == player.height) {
                if (player.state == Jzvd.STATE_NORMAL || player.state == Jzvd.STATE_ERROR) {
                    player.startButton.performClick()
                }
                return
            }
        }
    }
}

/**
 * 滚动中，正在播放的视频滑出屏幕（可见部分少于 percent）时释放播放器
 */
fun exposeRange(firstVisible: Int, lastVisible: Int, percent: Float) {
    val current = Jzvd.CURRENT_JZVD ?: return
    val position = current.positionInList
    // Only a player at or before the first visible position, or in the last two visible positions,
    // is checked. With first 3 and last 8, positions 3 or lower and 7 or higher are checked.
    if (position >= 0 && (position <= firstVisible || position >= lastVisible - 1)) {
        if (current.screen != Jzvd.SCREEN_FULLSCREEN && visiblePercent(current) < percent) {
            Jzvd.releaseAllVideos()
        }
    }
}

private fun visiblePercent(view: View): Float {
    val height = view.height
    // A player with no height or no visible part counts as 0, so it is released for any positive
    // percent.
    if (height <= 0) return 0f
    val rect = Rect()
    if (!view.getLocalVisibleRect(rect)) return 0f
    // Fraction of height on screen: 120 visible pixels of a 300px player give 0.4.
    return (rect.bottom - rect.top).toFloat() / height
}
