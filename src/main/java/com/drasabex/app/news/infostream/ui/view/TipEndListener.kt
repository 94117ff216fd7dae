/*
 * When the animation ends, makes the tip view gone and resets the layout's tip flag and offset,
 * leaving start, repeat and cancel as no-ops.
 */
package com.drasabex.app.news.infostream.ui.view

import android.animation.Animator
import com.drasabex.app.news.infostream.util.gone

class TipEndListener(
    private val pullLayout: Pull2RefreshFrameLayout
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit

    /**
     * Also runs after a cancel, since Animator calls onAnimationEnd following onAnimationCancel;
     * repeating these assignments leaves the same state.
     */
    override fun onAnimationEnd(animation: Animator) {
        val tipLayout = pullLayout.mTipLayout
        tipLayout.gone()
        pullLayout.isTipShowing = false
        pullLayout.tipOffset = 0f
    }

    override fun onAnimationCancel(animation: Animator) = Unit
}
