package com.drasabex.app.news.infostream.ui.view.item

data class NewChannel(
    var position:Int,
    val bdChannelId: String,
    val bdChannelName: String
)
