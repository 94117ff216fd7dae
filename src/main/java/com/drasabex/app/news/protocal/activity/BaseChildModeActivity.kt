/*
 * Base activity that pauses the ChildModeManager countdown whenever a screen leaves the foreground
 * and resumes it on return.
 */
package com.drasabex.app.news.protocal.activity

import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import childmode.ChildModeManager

open class BaseChildModeActivity : AppCompatActivity() {

    /**
     * 应用暂停时，暂停倒计时
     */
    override fun onPause() {
        ChildModeManager.getInstance().pauseTimer()
        super.onPause()
    }

    /**
     * 应用恢复时，继续倒计时
     */
    override fun onResume() {
        // elapsedRealtime counts time since boot, including sleep, so changing the wall clock does
        // not shift the countdown.
        ChildModeManager.getInstance().resumeTimer(SystemClock.elapsedRealtime())
        super.onResume()
    }
}
