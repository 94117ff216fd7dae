/*
 * Reads version and package data through PackageManager. A package that cannot be found gives an
 * empty name or 0 rather than an exception. The alias methods only delegate to getVersionName or
 * getPackageName. isNewerVersion works on version name strings alone and never queries
 * PackageManager.
 */
package com.drasabex.app.news.infostream.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

/**
 * 应用信息：版本名、版本号、包名（AppVersionUtil / AppConfigUtils 是它的别名）
 */
object AppInfoUtil {

    @JvmStatic
    fun getVersionName(context: Context): String {
        return try {
            // versionName can be null in PackageInfo, and that case also gives "".
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    @JvmStatic
    fun appVersion(context: Context): String = getVersionName(context)

    /** 指定包名的版本号；未安装时为 0 */
    @JvmStatic
    fun getVersionCode(context: Context, packageName: String): Int {
        return try {
            val info = context.packageManager.getPackageInfo(packageName, 0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // On API 28 and later, the long code is narrowed to Int, keeping its low 32 bits.
                info.longVersionCode.toInt()
            } else {
                @Suppress("DEPRECATION")
                info.versionCode
            }
        } catch (e: PackageManager.NameNotFoundException) {
            0
        }
    }

    @JvmStatic
    fun getPackageName(context: Context): String = context.packageName

    @JvmStatic
    fun getAppPackageName(context: Context): String = getPackageName(context)

    @JvmStatic
    fun getAppPackage(context: Context): String = getPackageName(context)

    @JvmStatic
    fun appPackage(context: Context): String = getPackageName(context)

    @JvmStatic
    fun getCurrentApkPackageName(context: Context): String = getPackageName(context)

    /** 版本名逐段按数字比较 ("1.0.10" 新于 "1.0.9")；服务器下发的 finalVersion 是版本名 */
    @JvmStatic
    fun isNewerVersion(remote: String, local: String): Boolean {
        // A segment that is not a number counts as 0, so "1.0.beta" reads as [1,0,0].
        val r = remote.split('.').map { it.trim().toIntOrNull() ?: 0 }
        val l = local.split('.').map { it.trim().toIntOrNull() ?: 0 }
        // Missing trailing segments count as 0, so "1.0" and "1.0.0" are equal. The first
        // differing segment decides: for "2.0" against "1.9.9", 2 > 1 gives true.
        for (i in 0 until maxOf(r.size, l.size)) {
            val a = r.getOrElse(i) { 0 }
            val b = l.getOrElse(i) { 0 }
            if (a != b) return a > b
        }
        return false
    }
}

/** Version code under the name the settings screens use: the same thing as [AppInfoUtil]. */
typealias AppVersionUtil = AppInfoUtil
