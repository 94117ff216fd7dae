package com.drasabex.app.news

import java.io.Serializable

//紫外线
data class UltravioletX(
    val desc: String,
    val index: String
):Serializable
