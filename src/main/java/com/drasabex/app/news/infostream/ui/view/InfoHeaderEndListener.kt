/*
 * Hides the layout's info header once the animation it listens to ends; start, repeat and cancel
 * do nothing here.
 */
package com.drasabex.app.news.infostream.ui.view

import android.animation.Animator
import com.drasabex.app.news.infostream.util.hide

class InfoHeaderEndListener(
    private val pullLayout: Pull2RefreshFrameLayout
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit

    /**
     * Animator also calls onAnimationEnd after onAnimationCancel, so the header is hidden on a
     * cancelled run as well.
     */
    override fun onAnimationEnd(animation: Animator) {
        val headerLayout = pullLayout.mInfoHeaderLayout
        headerLayout.hide()
    }

    override fun onAnimationCancel(animation: Animator) = Unit
}
