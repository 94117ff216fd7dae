package com.drasabex.app.news.infostream.ui.view.video

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** Play/pause button of the AG video layout: shows the platform's play or pause icon. */
class PlayAndPauseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var isPlaying: Boolean = false
        set(value) {
            field = value
            setImageResource(if (value) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play)
        }

    init {
        setImageResource(android.R.drawable.ic_media_play)
    }
}
