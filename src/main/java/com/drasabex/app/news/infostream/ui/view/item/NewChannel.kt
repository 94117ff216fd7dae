package com.drasabex.app.news.infostream.ui.view.item

data class NewChannel(
    var position:Int,
    val bdChannelId: String,
    val bdChannelName: String
) {
    val channelId: String get() = bdChannelId
    val channelName: String get() = bdChannelName
}

/** The feed pages' name of a channel. */
typealias NewsChannel = NewChannel
