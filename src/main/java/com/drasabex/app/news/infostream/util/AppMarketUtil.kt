package com.drasabex.app.news.infostream.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextUtils

/**
 * 跳转应用市场详情页
 */
object AppMarketUtil {

    /**
     * @param appPkg 要查看的应用包名
     * @param marketPkg 指定的应用市场包名，为空时由系统选择
     */
    @JvmStatic
    fun goToMarket(activity: Activity, appPkg: String, marketPkg: String?) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPkg"))
            if (!TextUtils.isEmpty(marketPkg)) {
                // Pinning restricts resolution to that package. If that market is not installed,
                // the toast is shown and no other market is tried.
                intent.setPackage(marketPkg)
            }
            // Adds FLAG_ACTIVITY_NEW_TASK, so the market opens in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtil.show("未找到应用市场")
        }
    }

    @JvmStatic
    fun openMarket(activity: Activity, appPkg: String, marketPkg: String?) =
        goToMarket(activity, appPkg, marketPkg)
}
