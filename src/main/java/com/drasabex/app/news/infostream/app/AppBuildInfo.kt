/*
 * Passes build values to BuildHolder through initialize and reads them back through @JvmStatic
 * getters, so Java code can call them without going through the object instance.
 */
package com.drasabex.app.news.infostream.app

/**
 * 构建信息的读取入口，值保存在 BuildHolder
 */
object AppBuildInfo {

    fun initialize(
        debug: Boolean,
        applicationId: String,
        buildType: String,
        versionCode: Int,
        versionName: String,
        flavor: String,
        flavorAppId: String,
        umengAppKey: String
    ) = BuildHolder.init(
        debug, applicationId, buildType, versionCode, versionName, flavor, flavorAppId, umengAppKey
    )

    @JvmStatic
    fun getFlavor(): String = BuildHolder.FLAVOR

    @JvmStatic
    fun getFlavorAppId(): String = BuildHolder.FLAVOR_appId

    @JvmStatic
    fun getUmengAppKey(): String = BuildHolder.UMENG_APPKEY

    /**
     * The version code is stored as an Int and widened to Long here.
     */
    @JvmStatic
    fun getVersionCode(): Long = BuildHolder.VERSION_CODE.toLong()

    /**
     * 服务端配置接口的 pkg 参数
     */
    @JvmStatic
    fun getAppId(): String = BuildHolder.APPLICATION_ID

    /**
     * 服务端配置接口的 version 参数
     */
    @JvmStatic
    fun getAppToken(): String = BuildHolder.VERSION_NAME
}
