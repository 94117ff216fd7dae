package com.drasabex.app.news.infostream.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.databinding.LoadingLottieBinding
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout

/** Refresh header of the audit channel pages: the loading_lottie layout with its "refreshing" text. */
class MyRefreshLottieHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), RefreshHeader {

    private val binding = LoadingLottieBinding.inflate(LayoutInflater.from(context), this, true)

    override fun getView(): View = this

    override fun onStartAnimator(layout: RefreshLayout) {
        binding.headerText.setText(R.string.jryy_info_stream_refreshing)
        runCatching { binding.animationView.playAnimation() }
    }

    override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
        runCatching { binding.animationView.cancelAnimation() }
        return 0
    }
}
