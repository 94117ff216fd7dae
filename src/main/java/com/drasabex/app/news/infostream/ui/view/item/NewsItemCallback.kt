package com.drasabex.app.news.infostream.ui.view.item

/** A feed page's answer to the back key: true when the app may leave. */
interface NewsItemCallback {
    fun onBackPressed(realExit: Boolean): Boolean
}
