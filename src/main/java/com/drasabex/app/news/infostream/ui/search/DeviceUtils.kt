/*
 * Reports device network details: a lazily cached default WebView user agent and the current local
 * IPv4 address. The address comes from scanning network interfaces when mobile data is connected,
 * otherwise from the Wi-Fi connection info converted by i2Ip, and is null when neither is
 * connected.
 */
package com.drasabex.app.news.infostream.ui.search

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.webkit.WebSettings

import androidx.annotation.Keep

import java.net.NetworkInterface
import java.net.SocketException
import java.util.Collections

import org.apache.http.conn.util.InetAddressUtils

import x2.AppContext
import x2.Logger

object DeviceUtils {

    /**
     * Filled on the first getDefaultUserAgent call and reused by every later call.
     */
    private var USER_AGENT: String? = null

    @Keep
    fun getDefaultUserAgent(): String? {
        if (USER_AGENT == null) {
            USER_AGENT = WebSettings.getDefaultUserAgent(AppContext.get().applicationContext)
        }

        return USER_AGENT
    }

    @SuppressLint("LongLogTag")
    fun getLocalIp(): String? {
        val connectivityManager = AppContext.get().applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as (ConnectivityManager)
        val gprs = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        val wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Mobile data is checked first, so with both connected the interface scan decides the
        // result.
        if (gprs != null && gprs.isConnected) {
            return getLocalIpAddress();
        } else if (wifi != null && wifi.isConnected) {
            val wifiManager = AppContext.get().applicationContext.getSystemService(Context.WIFI_SERVICE) as (WifiManager)
            val wifiInfo = wifiManager.connectionInfo

            val ip = wifiInfo.ipAddress
            return i2Ip(ip)
        }
        return null
    }

    /**
     * 将得到的int类型的IP转换为String类型
     */
    fun i2Ip(ip: Int): String {
        // The lowest byte comes first in the output: 0x0100A8C0 gives 192.168.0.1.
        return ((ip and 0xFF).toString() + "." + (ip shr 8 and 0xFF) + "." + (ip shr 16 and 0xFF)
                + "." + (ip shr 24 and 0xFF))
    }

    private fun getLocalIpAddress(): String? {
        try {
            // Returns the first non-loopback IPv4 address in enumeration order across all
            // interfaces; a SocketException is logged and the method falls through to null.
            for (en in Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (enumIpAddr in Collections.list(en.inetAddresses)) if (!enumIpAddr.isLoopbackAddress && InetAddressUtils.isIPv4Address(enumIpAddr.hostAddress)) return enumIpAddr.hostAddress
            }
        } catch (ex: SocketException) {
            Logger.d("localIp", ex.toString())
        }

        return null
    }
}
