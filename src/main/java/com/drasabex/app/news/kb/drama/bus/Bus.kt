package com.drasabex.app.news.kb.drama.bus

import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList

/**
 * In-process event bus of the drama module. Listeners are called on the main thread, in the
 * order they were added; a listener may remove itself while being called.
 */
class Bus private constructor() {

    companion object {
        private val INSTANCE = Bus()

        @JvmStatic
        fun getInstance(): Bus = INSTANCE
    }

    private val listeners = CopyOnWriteArrayList<(BusEvent) -> Unit>()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun addListener(listener: (BusEvent) -> Unit) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: (BusEvent) -> Unit) {
        listeners.remove(listener)
    }

    fun sendEvent(event: BusEvent) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event)
        } else {
            mainHandler.post { deliver(event) }
        }
    }

    private fun deliver(event: BusEvent) {
        for (listener in listeners) {
            listener(event)
        }
    }
}
