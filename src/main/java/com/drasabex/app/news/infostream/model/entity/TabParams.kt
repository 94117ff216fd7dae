/*
 * Per-tab settings: channel may be null and userPlayer must be given, while the other three flags
 * have defaults.
 */
package com.drasabex.app.news.infostream.model.entity

import androidx.annotation.Keep

@Keep
data class TabParams(
    val channel:String?,
    val userPlayer: Boolean,
    //需要获取多个渐变色
    val gradient: Boolean = false,
    val showSetting:Boolean = true,
    //是否显示图片背景
    val isImgBg:Boolean = false
)
