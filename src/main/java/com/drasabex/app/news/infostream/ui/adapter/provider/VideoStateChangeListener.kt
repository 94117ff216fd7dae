package com.drasabex.app.news.infostream.ui.adapter.provider

import com.drasabex.app.news.infostream.ui.view.video.StateListeningJzvdStd
import com.drasabex.app.news.infostream.util.LogUtils as LogUtil

/** State listener of the inline player of a video row: the states are only logged. */
class VideoStateChangeListener : StateListeningJzvdStd.IVideoStateChangeListener {
    override fun onCompletion() {
        LogUtil.debug("VideoStateChangeListener", "onCompletion")
    }

    override fun onStateNormal() {
        LogUtil.debug("VideoStateChangeListener", "onStateNormal")
    }

    override fun onStatePause() {
        LogUtil.debug("VideoStateChangeListener", "onStatePause")
    }

    override fun onStatePlaying() {
        LogUtil.debug("VideoStateChangeListener", "onStatePlaying")
    }
}
