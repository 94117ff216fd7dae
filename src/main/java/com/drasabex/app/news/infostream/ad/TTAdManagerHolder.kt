package com.drasabex.app.news.infostream.ad

import android.app.Application
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.drasabex.app.news.infostream.app.BuildHolder
import com.drasabex.app.news.infostream.app.InfoStreamApp
import com.drasabex.app.news.infostream.app.config.ad.TtFeedAdCodeIdConfig
import com.drasabex.app.news.infostream.util.LogUtils

/**
 * Pangle (穿山甲, with GroMore mediation) ad SDK: init, then start (UmengTdHolder.initGrowMore).
 * The start result goes to the app's onInitSucceeded / onInitFailed, which start the drama module.
 */
object TTAdManagerHolder {

    private const val TAG = "TTAdManagerHolder"

    @Volatile
    private var initialized = false

    @Volatile
    private var startSuccess = false

    @Volatile
    private var starting = false

    fun init(app: Application) {
        if (initialized) {
            return
        }
        // TtFeedAdLoader, the loader that goes through this holder, takes its code ids from
        // TtFeedAdCodeIdConfig, so the app id comes from there too (GrowMoreAdCodeIdConfig reads the
        // same app_sid.GROW_MORE_APP_SID).
        val config = TTAdConfig.Builder()
            .appId(TtFeedAdCodeIdConfig.getTtAppId())
            .appName(app.applicationInfo.loadLabel(app.packageManager).toString())
            .useMediation(true)
            .debug(BuildHolder.DEBUG)
            .build()
        TTAdSdk.init(app, config)
        initialized = true
    }

    /** Call after [init]. Does nothing while a start is under way or after one succeeded. */
    fun start(app: Application) {
        if (startSuccess || starting) {
            return
        }
        starting = true
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
                starting = false
                startSuccess = true
                LogUtils.info(TAG, "start success")
                (app as InfoStreamApp).onInitSucceeded()
            }

            override fun fail(code: Int, msg: String?) {
                starting = false
                LogUtils.info(TAG, "start failed $code $msg")
                (app as InfoStreamApp).onInitFailed(code, msg ?: "")
            }
        })
    }

    fun get(): TTAdManager = TTAdSdk.getAdManager()

    fun isStartSuccess(): Boolean = startSuccess
}
