package com.drasabex.app.news.infostream.business.helper

/** The channel under the name most callers use: the same thing as [AppChannel]. */
typealias ChannelHelper = AppChannel
