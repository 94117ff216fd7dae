/*
 * Supplies device network details: a lazily cached WebView default user agent and the phone's IPv4
 * address. getNetworkIpAddress checks a connected mobile network first and scans the network
 * interfaces through findLocalIpv4. Otherwise, on connected Wi-Fi, it reads WifiManager's integer
 * address and renders it with formatIpv4.
 */
package com.drasabex.app.news.infostream.util

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.webkit.WebSettings
import androidx.annotation.Keep
import com.drasabex.app.news.infostream.app.config.ContextHolder as AppContextHolder
import com.drasabex.app.news.infostream.util.LogUtils as LogUtil
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Collections
import java.net.Inet4Address

object DeviceUtils {

    @Keep
    fun getDefaultUserAgent(): String? {
        // The first call asks WebSettings using the application context and stores the result.
        // Later calls return the stored string, and a null result is fetched again next time.
        if (cachedUserAgent == null) {
            cachedUserAgent = WebSettings.getDefaultUserAgent(AppContextHolder.context.applicationContext)
        }
        return cachedUserAgent
    }
    private var cachedUserAgent: String? = null

    private fun findLocalIpv4(): String? {
        try {
            // Returns the first non-loopback IPv4 address in enumeration order, skipping loopback
            // and IPv6 addresses.
            val ifaces = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (iface in ifaces) {
                val addresses = Collections.list(iface.inetAddresses)
                for (address in addresses) {
                    if (!address.isLoopbackAddress) {
                        val hostAddress = address.hostAddress
                        if (address is Inet4Address) {
                            return hostAddress
                        }
                    }
                }
            }
        } catch (ex: SocketException) {
            // A socket failure is logged, and the method falls through to return null.
            LogUtil.error("localIp", ex.toString())
        }
        return null
    }

    /**
     * 获取当前手机的IP地址
     */
    @SuppressLint("LongLogTag")
    fun getNetworkIpAddress(): String? {
        val context = AppContextHolder.context
        val cm = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
        val wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        // When both mobile and Wi-Fi report connected, the mobile branch wins and WifiManager is
        // never consulted.
        if (mobileInfo != null && mobileInfo.isConnected) {
            return findLocalIpv4()
        } else if (wifiInfo != null && wifiInfo.isConnected) {
            val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo1 = wifiManager.connectionInfo
            return formatIpv4(wifiInfo1.ipAddress)
        }
        return null
    }

    fun formatIpv4(ipInt: Int): String {
        val builder = StringBuilder()
        builder.append(ipInt and 0xff).append(".")
        builder.append(ipInt shr 8 and 0xff).append(".")
        builder.append(ipInt shr 16 and 0xff).append(".")
        builder.append(ipInt shr 24 and 0xff)
        return builder.toString()
    }
}
