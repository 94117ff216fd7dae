/*
 * A centered text view that pops in with a scale overshoot and a fade each time it is made
 * visible. init styles it from resources. setVisibility(VISIBLE) cancels any running animation,
 * rebuilds one through createAnimSet and starts it. createAnimSet runs two tracks together: the
 * scale track grows from 0.5 to 1.1 and then settles to 1.0, while the alpha track fades from 0 to
 * 0.85 and then to 1.
 */
package com.drasabex.app.news.infostream.ui.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.drasabex.app.news.infostream.R

class TipView @JvmOverloads constructor(context:Context,attrs: AttributeSet? = null,defStyleAttr:Int =0) : AppCompatTextView(context,attrs,defStyleAttr)          {
    init {
        // Any exception from the resource lookups is swallowed, which leaves the default text
        // styling in place.
        kotlin.runCatching {
            gravity = android.view.Gravity.CENTER
            setTextColor(ContextCompat.getColor(context, R.color.jryy_info_stream_header_hint))
            // The dimension is read in pixels and applied with COMPLEX_UNIT_PX, so it is not
            // scaled a second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.jryy_info_stream_hint_view_textsize)
                .toFloat())
            text = context.resources.getString(R.string.jryy_info_stream_refresh_count_hint)
        }
    }
    private val tipHandler = Handler()
    private var animSet: AnimatorSet? = null
    private fun createAnimSet() {
        kotlin.runCatching {
            val scalePart1: AnimatorSet = createEnterScaleAnimSet()
            val scalePart2: AnimatorSet = createSettleScaleAnimSet()

            val scaleAnimSet = AnimatorSet().apply {
                playSequentially(scalePart1, scalePart2)
            }

            val alphaAnimSet: AnimatorSet = createAlphaAnimSet()

            // The scale track takes 250 + 200 = 450 ms and the alpha track 60 + 250 = 310 ms, so
            // the view is fully opaque before the scale settles.
            val wholeAnimSet = AnimatorSet().apply {
                playTogether(scaleAnimSet, alphaAnimSet)
            }

            animSet = wholeAnimSet
        }
    }

    private fun createAlphaAnimSet(): AnimatorSet {
        val alpha1 =
            ObjectAnimator.ofFloat(this, "alpha", 0f, .85f)
                .apply { setDuration(60) }
        val alpha2 =
            ObjectAnimator.ofFloat(this, "alpha", .85f, 1.0f)
                .apply { setDuration(250) }

        return AnimatorSet().apply {
            interpolator = AccelerateDecelerateInterpolator()
            playSequentially(alpha1, alpha2)
        }
    }

    private fun createSettleScaleAnimSet(): AnimatorSet {
        val sX = ObjectAnimator.ofFloat(this, "scaleX", 1.1f, 1.0f)
            .apply { setDuration(200) }
        val sY =
            ObjectAnimator.ofFloat(this, "scaleY", 1.1f, 1.0f)
                .apply { setDuration(200) }
        return AnimatorSet().apply {
            interpolator = AccelerateDecelerateInterpolator()
            playTogether(sX, sY)
        }
    }

    private fun createEnterScaleAnimSet(): AnimatorSet {
        // Starts at half size and overshoots to 1.1, so the settle step can shrink it back to 1.0.
        val sX = ObjectAnimator.ofFloat(this, "scaleX", .5f, 1.1f)
            .apply { setDuration(250) }
        val sY =
            ObjectAnimator.ofFloat(this, "scaleY", .5f, 1.1f)
                .apply { setDuration(250) }
        return AnimatorSet().apply {
            interpolator = AccelerateDecelerateInterpolator()
            playTogether(sX, sY)
        }
    }


    /**
     * Unlike the animation steps, super.setVisibility sits outside runCatching, so the visibility
     * still changes even if building the animation fails.
     */
    override fun setVisibility(visibility: Int) {
        kotlin.runCatching {
            if (visibility == View.VISIBLE) {
                // Cancelling first stops an older set from writing scale and alpha over the new
                // one.
                animSet?.cancel()
                animSet = null
                createAnimSet()
                animSet?.start()
            }
        }
        super.setVisibility(visibility)
    }


}
