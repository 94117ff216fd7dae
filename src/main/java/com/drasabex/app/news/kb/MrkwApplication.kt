/*
 * Installs a crash handler while the base context is attached, then on creation loads
 * configuration, sets up analytics build info and passes build settings to the parent's init. The
 * parent reports the result through onInitSucceeded or onInitFailed. Success goes on to start the
 * drama module, while failure is only logged.
 */
package com.drasabex.app.news.kb

import android.content.Context
import android.content.Intent
import com.drasabex.app.news.infostream.app.AppBuildInfo
import com.drasabex.app.news.infostream.app.InfoStreamApp
import com.drasabex.app.news.infostream.app.config.AppConfig
import com.drasabex.app.news.infostream.app.config.BuildInfoConfig
import com.drasabex.app.news.kb.dramav2.DramaInitializer
import com.drasabex.app.news.infostream.util.LogUtils as LogUtil

class MrkwApplication : InfoStreamApp() {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Kept so that the handler installed below can still pass the error on after sending the
        // restart intent.
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            LogUtil.error(
                MrkwApplication::class.java.simpleName,
                "UncaughtExceptionHandler: ${e.message}"
            )
            val intent = Intent(this@MrkwApplication, TabActivity::class.java)
            // Needed because the activity is started from the application context, which has no
            // task of its own.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            // the previous (system) handler ends the process, so a crash at start does not restart in a loop
            previous?.uncaughtException(thread, e)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Must run before initStatistics, which reads the flavor, app id and analytics key from
        // AppConfig.getConfig().
        AppConfig.initialize()
        initStatistics()
        // Uses the same debug flag, package, build type, version code and version name as
        // initStatistics, so the two lists have to be changed together.
        init(
            BuildInfoConfig(
                false,
                "com.drasabex.app.news.kb",
                "release",
                108,
                "1.0.8",
            )
        )
    }

    private fun initStatistics() {
        AppBuildInfo.initialize(
            false,
            "com.drasabex.app.news.kb",
            "release",
            108,
            "1.0.8",
            AppConfig.getConfig().app.flavor,
            AppConfig.getConfig().app.flavor_appId,
            AppConfig.getConfig().app.UMENG_APPKEY
        )
    }

    override fun onInitFailed(code: Int, msg: String) {
        super.onInitFailed(code, msg)
        LogUtil.debug("MrkwApplication 初始化onTtSdkInitFailure $code $msg")
    }

    override fun onInitSucceeded() {
        super.onInitSucceeded()
        LogUtil.debug("MrkwApplication 初始化onTtSdkInitSuccess")
        initDramaModule()
    }

    private fun initDramaModule(){
        DramaInitializer.initialize(this)
    }
}
