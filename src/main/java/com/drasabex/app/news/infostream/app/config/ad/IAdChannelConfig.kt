package com.drasabex.app.news.infostream.app.config.ad

/** A per-channel ad code id lookup (the ad configs in this package). */
interface IAdChannelConfig {
    fun getChannelAdCodeId(): String
}
