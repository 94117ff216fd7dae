package com.drasabex.app.news

import java.io.Serializable

//预报风
data class WindX(
    val datetime: String,
    val direction: String,
    val speed: String
):Serializable
