package com.drasabex.app.news.kb.dramav2

import android.app.Application
import com.bytedance.sdk.dp.DPSdk
import com.drasabex.app.news.infostream.util.LogUtils
import com.drasabex.app.news.kb.drama.bus.Bus
import com.drasabex.app.news.kb.drama.bus.event.DPInitEvent

/**
 * Starts the Pangle content SDK (short-video draw feed, tab 1) once the Pangle ad SDK has started
 * (MrkwApplication.onInitSucceeded), then tells DrawFragment through [Bus] with a [DPInitEvent].
 */
object DramaInitializer {

    private const val TAG = "DramaInitializer"

    @Volatile
    private var initialized = false

    fun initialize(app: Application) {
        if (initialized) {
            return
        }
        initialized = true
        DPSdk.init(app)
        DPSdk.start { isSuccess, message ->
            LogUtils.info(TAG, "DPSdk start isSuccess=$isSuccess message=$message")
            if (!isSuccess) {
                // Let a later onInitSucceeded try again.
                initialized = false
            }
            Bus.getInstance().sendEvent(DPInitEvent(isSuccess))
        }
    }
}
