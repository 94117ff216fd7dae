package com.drasabex.app.news.kb.drama.bus

/** Base of the events sent on [Bus]. */
abstract class BusEvent
