/*
 * Maps the active network to a NetworkState: none, Wi-Fi, mobile or anything else.
 */
package com.drasabex.app.news.infostream.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 读取当前网络类型
 */
public class NetworkStateReader {

    public static NetworkState read(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated like having no active network.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A network that exists but is not connected also counts as NET_NO.
        if (info == null || !info.isConnected()) {
            return NetworkState.NET_NO;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NetworkState.NET_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NetworkState.NET_MOBILE;
            // Transports other than Wi-Fi and mobile, such as Ethernet, fall to NET_OTHER.
            default:
                return NetworkState.NET_OTHER;
        }
    }
}
