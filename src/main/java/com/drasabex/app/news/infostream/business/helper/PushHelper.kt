package com.drasabex.app.news.infostream.business.helper

import android.app.Application
import com.drasabex.app.news.infostream.util.LogUtils

/**
 * 推送初始化（友盟推送）。The Umeng push SDK is not part of this build (only its secret is passed
 * to UMConfigure.init), so there is no device registration to make here.
 */
object PushHelper {

    @JvmStatic
    fun initPush(application: Application) {
        LogUtils.info("PushHelper", "push: no push SDK in this build, nothing registered for ${application.packageName}")
    }
}
