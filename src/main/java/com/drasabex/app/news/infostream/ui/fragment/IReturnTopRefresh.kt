package com.drasabex.app.news.infostream.ui.fragment

/** A feed screen that goes back to its top and refreshes (tab reselected, return-to-top button). */
interface IReturnTopRefresh {
    fun onReturnTopRefresh()
}
