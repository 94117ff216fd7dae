/*
 * Mutes the media audio stream and later puts back the volume it had before muting. The first
 * muteAppVolume call after construction or after an unmute gets the AudioManager and saves the
 * current volume. Later mute calls reuse that saved value. unMuteAppVolume writes the saved volume
 * back and clears the manager. It does nothing unless a mute came first.
 */
package com.drasabex.app.news.infostream.business.helper

import android.content.Context
import android.media.AudioManager
import com.drasabex.app.news.infostream.util.LogUtils as Logger

/**
 * 静音管理类
 */
class SoundManager(private val context: Context) {

    /**
     * 音量设置类
     */
    private var audioManager : AudioManager? = null

    /**
     * 音量数值
     */
    private var previousVolume = 0

    /**
     * 静音处理
     */
    fun muteAppVolume(){
        try {
            // Only a fresh mute reads the volume. For example, at volume 7 a first mute saves 7
            // and sets 0. A second mute keeps 7 instead of saving the 0.
            if (audioManager == null) {
                // 获取音频管理器
                audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                // 获取静音前的音量值
                previousVolume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0
            }
            // 静音
            audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC,0,AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE)
        }catch (e:Throwable){
            e.printStackTrace()
            Logger.error("静音失败 =》${e.message}")
        }
    }

    /**
     * 取消静音处理
     */
    fun unMuteAppVolume(){
        try {
            // 恢复到静音前的音量
            audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC,previousVolume,AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE)
            // Clearing the manager makes the next mute read the volume again. It also makes a
            // repeated unmute do nothing.
            audioManager = null
        }catch (e:Throwable){
            e.printStackTrace()
            Logger.error("解除静音失败 =》${e.message}")
        }
    }
}
