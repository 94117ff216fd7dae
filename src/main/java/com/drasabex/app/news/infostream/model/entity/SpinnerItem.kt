/*
 * Spinner entry pairing a label with an id; toString yields only the label.
 */
package com.drasabex.app.news.infostream.model.entity

import androidx.annotation.Keep

@Keep
data class SpinnerItem(val name: String, val id: Int) {
    override fun toString(): String = name
}
