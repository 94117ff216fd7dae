/*
 * Author avatar, id and name, made Serializable for Java serialization.
 */
package com.drasabex.app.news.infostream.model.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Author(
    val avatar: String,
    val id: String,
    val name: String
) : Serializable
