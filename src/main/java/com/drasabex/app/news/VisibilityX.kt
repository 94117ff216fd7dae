package com.drasabex.app.news

import java.io.Serializable

//能见度
data class VisibilityX(
    val datetime: String,
    val value: String
):Serializable
