package com.drasabex.app.news

import java.io.Serializable

//实时风
data class WindXX(
    val direction: String,
    val speed: String
):Serializable
