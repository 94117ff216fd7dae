/*
 * When the animation ends, fixes the layout's pull offset at its tip height and requests relayout
 * so the content sits at that offset.
 */
package com.drasabex.app.news.infostream.ui.view

import android.animation.Animator

class LayoutEndListener(
    private val pullLayout: Pull2RefreshFrameLayout
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        // Also runs after a cancel, since Animator calls onAnimationEnd following
        // onAnimationCancel.
        pullLayout.pullOffset = pullLayout.tipHight
        pullLayout.requestLayout()
    }

    override fun onAnimationCancel(animation: Animator) = Unit
}
