/*
 * Holds one string constant used as the search history key.
 */
package com.drasabex.app.news.big.search

import android.annotation.SuppressLint

@SuppressLint("SimpleDateFormat")
object AppConst {

    const val KEY_SEARCH_HISTORY = "search_history"
}
