package com.drasabex.app.news.infostream.model.entity

import androidx.annotation.Keep

/**
 * 设置页标题字号
 */
@Keep
class MessageResetSettingTitleSizeEvent(val titleSize: Float)
