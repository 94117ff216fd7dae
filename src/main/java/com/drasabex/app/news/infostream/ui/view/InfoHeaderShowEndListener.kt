/*
 * Sets the info header to VISIBLE when the animation it listens to ends; the other callbacks do
 * nothing.
 */
package com.drasabex.app.news.infostream.ui.view

import android.animation.Animator
import android.view.View

class InfoHeaderShowEndListener(
    private val pullLayout: Pull2RefreshFrameLayout
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit

    /**
     * Runs after a normal finish and also after a cancel, because Animator reports onAnimationEnd
     * following onAnimationCancel.
     */
    override fun onAnimationEnd(animation: Animator) {
        val headerLayout = pullLayout.mInfoHeaderLayout
        headerLayout.visibility = View.VISIBLE
    }

    override fun onAnimationCancel(animation: Animator) = Unit
}
