package com.drasabex.app.news.infostream.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.bumptech.glide.Glide

/**
 * Auto-play area of a video ad row: shows the ad's video picture (its thumbnail); the status
 * listener gets the playback events.
 */
class CpuVideoViews @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface CpuVideoStatusListener {
        fun playRenderingStart()
        fun playPause()
        fun playResume()
        fun playError()
        fun playCompletion()
    }

    private val cover = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private var listener: CpuVideoStatusListener? = null

    init {
        addView(cover, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setVideoConfig(data: IBasicCPUData) {
        val url = data.thumbUrl
        if (!url.isNullOrEmpty()) {
            runCatching { Glide.with(context).load(url).into(cover) }.onFailure { listener?.playError() }
        }
        listener?.playRenderingStart()
    }

    fun setCpuVideoStatusListener(listener: CpuVideoStatusListener?) {
        this.listener = listener
    }
}
