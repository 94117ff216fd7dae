/*
 * Centers one TipView inside a RelativeLayout and plays a short fade-in and horizontal-scale
 * animation on itself whenever it is made visible. Each VISIBLE call cancels the previous
 * animation and builds a fresh one in playEnterAnimation before starting it. As a result, repeated
 * calls restart the animation rather than stacking it.
 */
package com.drasabex.app.news.infostream.ui.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.RelativeLayout
import com.drasabex.app.news.infostream.util.ViewUtil

class TipParentLayout @JvmOverloads constructor(context:Context,attrs: AttributeSet? = null,defStyleAttr:Int =0): RelativeLayout(context,attrs,defStyleAttr) {
    var mAnimSet: AnimatorSet? = null
    /**
     * Created on first access, which happens in the addView call in init.
     */
    private val mTipView by lazy {
        TipView(context)
    }

    init {
        // Here and below, runCatching swallows any exception, so a failure leaves the layout
        // without the tip or the animation instead of crashing.
        kotlin.runCatching {
            val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            addView(mTipView, layoutParams)
        }
    }

    fun setText(text: String) {
        mTipView.setText(text)
    }


    override fun setVisibility(visibility: Int) {
        // Other visibility values leave a running animation alone. Because super.setVisibility is
        // inside runCatching, an exception before it also skips the visibility change itself.
        kotlin.runCatching {
            if (visibility == View.VISIBLE) {
                mAnimSet?.cancel()
                mAnimSet = null
                playEnterAnimation()
                mAnimSet?.start()
                ViewUtil.show(mTipView)
            }
            super.setVisibility(visibility)
        }
    }

    private fun playEnterAnimation() {
        kotlin.runCatching {
            // Zeroes scaleX before the set is built, so the layout does not show at whatever scale
            // an earlier run left it.
            scaleX = 0f
            val sX1 = ObjectAnimator.ofFloat(this, "scaleX", .85f, 1.0f)
            sX1.duration = 250
            val alpha1 = ObjectAnimator.ofFloat(this, "alpha", 0f, .85f)
            alpha1.duration = 60
            alpha1.interpolator = AccelerateDecelerateInterpolator()
            val alpha2 = ObjectAnimator.ofFloat(this, "alpha", .85f, 1.0f)
            alpha2.duration = 250

            val s2 = AnimatorSet()
            s2.interpolator = AccelerateDecelerateInterpolator()
            s2.playTogether(sX1, alpha2)

            val s3 = AnimatorSet()
            // Timing: alpha goes from 0 to 0.85 in 60 ms, then scaleX goes from 0.85 to 1 and
            // alpha from 0.85 to 1 together over 250 ms, for 310 ms in all.
            s3.playSequentially(alpha1, s2)
            mAnimSet = s3
        }
    }
}
