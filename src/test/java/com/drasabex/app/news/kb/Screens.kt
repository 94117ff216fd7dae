package com.drasabex.app.news.kb

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

object Screens {
    /** Runs the main looper (and lets background threads post back) until [done] or ~[ms] of looper time. */
    fun idleUntil(ms: Long = 2000, done: () -> Boolean) {
        var left = ms
        while (!done() && left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(2)
            left -= 10
        }
    }

    /** Draws the activity's window into a PNG. */
    fun shoot(activity: Activity, name: String): File = shoot(activity.window.decorView, name)

    /** Draws a window's root view (an activity's or a dialog's) into a PNG under target/screenshots. */
    fun shoot(root: View, name: String): File {
        shadowOf(Looper.getMainLooper()).idle()
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        val f = File("target/screenshots/$name.png").absoluteFile
        f.parentFile.mkdirs()
        f.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return f
    }

    /** Taps [view] as a finger does: ACTION_DOWN and ACTION_UP at its centre, through [activity]'s window. */
    fun tap(activity: Activity, view: View) = tap(activity.window.decorView, view)

    /** The same through a window's root view (an activity's or a dialog's). */
    fun tap(root: View, view: View) = tap(root, view, view.width / 2f, view.height / 2f)

    /** Taps at [x], [y] inside [view] through [root], its window's root; a hidden, covered or 0-size view is not hit. */
    fun tap(root: View, view: View, x: Float, y: Float) {
        shadowOf(Looper.getMainLooper()).idle()
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val e = MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, at[0] + x, at[1] + y, 0)
            root.dispatchTouchEvent(e)
            e.recycle()
        }
        idleUntil(100) { false }
    }

    /** Drags a finger over [view] from [from] to [to] (fractions of its height) with touch events, through [activity]'s window. */
    fun swipe(activity: Activity, view: View, from: Float, to: Float) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        fun touch(action: Int, step: Int) = MotionEvent.obtain(time, time + step * 10L, action,
            at[0] + view.width / 2f, at[1] + view.height * (from + (to - from) * step.coerceAtMost(5) / 5f), 0).also {
            activity.window.decorView.dispatchTouchEvent(it)
            it.recycle()
        }
        touch(MotionEvent.ACTION_DOWN, 0)
        (1..5).forEach { touch(MotionEvent.ACTION_MOVE, it) }
        touch(MotionEvent.ACTION_UP, 6)
    }
}
