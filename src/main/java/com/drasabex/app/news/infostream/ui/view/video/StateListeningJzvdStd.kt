/*
 * Overrides the JzvdStd state hooks. Each hook calls super first and then forwards the change to
 * whichever of two separately held listeners is set. The row listener hears normal, playing, pause
 * and completion. The screen listener hears playing, paused, error and completion. The mute flag
 * is stored and applied again on every entry into the playing state, because setMute reaches the
 * player only when a media interface exists.
 */
package com.drasabex.app.news.infostream.ui.view.video

import android.content.Context
import android.util.AttributeSet
import cn.jzvd.JzvdStd

/**
 * JZVD player that reports its state changes to a listener (the feed rows show or hide their
 * cover, the fullscreen screen closes on completion) and can be muted.
 */
open class StateListeningJzvdStd @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JzvdStd(context, attrs) {

    /** Listener of the feed rows. */
    interface IVideoStateChangeListener {
        fun onCompletion()
        fun onStateNormal()
        fun onStatePause()
        fun onStatePlaying()
    }

    /** Listener of the fullscreen screen. */
    interface VideoStateListener {
        fun onPlaying()
        fun onPaused()
        fun onCompletion()
        fun onError()
    }

    private var stateChangeListener: IVideoStateChangeListener? = null
    private var stateListener: VideoStateListener? = null
    private var mute = false

    /**
     * The two setters are overloads on the listener type, and each fills its own slot, so setting
     * one never clears the other. A bare null is ambiguous in Kotlin, so clearing one needs a
     * typed null.
     */
    fun setVideoStateChangeListener(listener: IVideoStateChangeListener?) {
        stateChangeListener = listener
    }

    fun setVideoStateChangeListener(listener: VideoStateListener?) {
        stateListener = listener
    }

    fun setMute(mute: Boolean) {
        this.mute = mute
        // Muting sets both channels to 0; unmuting restores full volume 1.
        val volume = if (mute) 0f else 1f
        mediaInterface?.setVolume(volume, volume)
    }

    override fun onStateNormal() {
        super.onStateNormal()
        stateChangeListener?.onStateNormal()
    }

    override fun onStatePlaying() {
        super.onStatePlaying()
        // Keeps a muted player silent after each start or resume, even when setMute ran before a
        // media interface existed.
        if (mute) mediaInterface?.setVolume(0f, 0f)
        stateChangeListener?.onStatePlaying()
        stateListener?.onPlaying()
    }

    override fun onStatePause() {
        super.onStatePause()
        stateChangeListener?.onStatePause()
        stateListener?.onPaused()
    }

    /**
     * Errors reach only the screen listener; row listeners are not told.
     */
    override fun onStateError() {
        super.onStateError()
        stateListener?.onError()
    }

    override fun onStateAutoComplete() {
        super.onStateAutoComplete()
        stateChangeListener?.onCompletion()
        stateListener?.onCompletion()
    }
}
