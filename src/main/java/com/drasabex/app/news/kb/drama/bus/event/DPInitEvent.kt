package com.drasabex.app.news.kb.drama.bus.event

import com.drasabex.app.news.kb.drama.bus.BusEvent

/** Sent by DramaInitializer once the content SDK (DPSdk) start has finished. */
class DPInitEvent(val isSuccess: Boolean) : BusEvent()
