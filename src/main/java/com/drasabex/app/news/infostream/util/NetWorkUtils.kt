/*
 * Reports whether the active network exists and is connected; isConnected is the same check under
 * another name.
 */
package com.drasabex.app.news.infostream.util

import android.content.Context
import android.net.ConnectivityManager

/**
 * 网络是否可用（NetworkUtils / network.NetworkUtil 是它的别名）
 */
object NetWorkUtils {

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        // A null context, or no connectivity service, gives false instead of throwing.
        val cm = context?.applicationContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        val info = cm.activeNetworkInfo
        return info != null && info.isConnected
    }

    @JvmStatic
    fun isConnected(context: Context?): Boolean = isNetworkAvailable(context)
}
