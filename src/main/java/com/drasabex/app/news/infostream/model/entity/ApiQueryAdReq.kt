/*
 * Request that pairs an action name with a QueryBody. Its toString shows the action in quotes.
 */
package com.drasabex.app.news.infostream.model.entity

import androidx.annotation.Keep

@Keep
data class ApiQueryAdReq(
    val action: String,
    val body: QueryBody
) {
    override fun toString(): String {
        return "ApiQueryAdReq(action='$action', body=$body)"
    }

}
