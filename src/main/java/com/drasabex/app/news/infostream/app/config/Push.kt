package com.drasabex.app.news.infostream.app.config

import androidx.annotation.Keep

@Keep
data class Push(
    val PUSH_ENABLE: Boolean? = null,
    val MESSAGE_SECRET: String,
    val PUSH_CHANNEL_OPPO_APP_KEY: String,//OPPO推送服务app key
    val PUSH_CHANNEL_OPPO_APP_SECRET: String,//OPPO推送服务app secret
    val PUSH_CHANNEL_XIAOMI_ID: String,//小米开放平台APP ID
    val PUSH_CHANNEL_XIAOMI_KEY: String,//小米开放平台APP Key
)
