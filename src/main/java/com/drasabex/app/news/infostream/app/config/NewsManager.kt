/*
 * Runs news feed startup in a fixed order. Build values from InitBean, plus flavor and Umeng key
 * from the parsed config, go into BuildHolder first. UmengTdHolder then reads that key to start
 * the SDKs, and Umeng logging follows BuildHolder.DEBUG. Constants.initConfig must have loaded
 * mSettingConfig beforehand, and isInitialized becomes true only if these steps finish without
 * throwing.
 */
package com.drasabex.app.news.infostream.app.config

import android.app.Application

import com.drasabex.app.news.infostream.app.BuildHolder
import com.drasabex.app.news.infostream.app.UmengTdHolder
import com.umeng.commonsdk.UMConfigure

import com.drasabex.app.news.infostream.util.LogUtils as LogUtil

object NewsManager {

    var isInitialized = false
    /**
     * Captured when this object is first accessed, not at process start.
     */
    val initializationTime = System.currentTimeMillis()

    private fun initBuildHolder(bean: InitBean) {
        BuildHolder.init(
            bean.DEBUG,
            bean.APPLICATION_ID,
            bean.BUILD_TYPE,
            bean.VERSION_CODE,
            bean.VERSION_NAME,
            Constants.mSettingConfig.app.flavor,
            Constants.mSettingConfig.app.flavor_appId,
            Constants.mSettingConfig.app.UMENG_APPKEY
        )
    }

    /**
     * 初始化UmengSdk等第三方SDK、推送、统计
     */
    private fun initUmengPushAnalysis(application: Application) {
        UmengTdHolder.init(application)
        UMConfigure.setLogEnabled(BuildHolder.DEBUG)
    }

    /**
     *  新闻流初始化
     *  Umeng 初始化
     *  广告初始化
     */
    fun init(app: Application, initBean: InitBean) {
        initBuildHolder(initBean)
        initUmengPushAnalysis(app)
        LogUtil.debug(" isMainActivityRunning == NewsManager正在初始化")
        isInitialized = true
    }
}
