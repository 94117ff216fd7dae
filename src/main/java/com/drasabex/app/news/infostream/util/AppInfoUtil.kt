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
}

/** Version code under the name the settings screens use: the same thing as [AppInfoUtil]. */
typealias AppVersionUtil = AppInfoUtil
