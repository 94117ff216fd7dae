/*
 * Keeps build and flavor values in mutable global fields that start as false, zero or empty. One
 * init call fills them, and readers see those defaults until it runs.
 */
package com.drasabex.app.news.infostream.app

object BuildHolder {

    var DEBUG = false

    var VERSION_CODE = 0

    var APPLICATION_ID: String = ""

    var BUILD_TYPE: String = ""

    var VERSION_NAME: String = ""

    var FLAVOR: String = ""

    var FLAVOR_appId: String = ""

    var UMENG_APPKEY: String = ""

    fun init(
        debug: Boolean,
        applicationId: String,
        buildType: String,
        versionCode: Int,
        versionName: String,
        flavor: String,
        flavorAppId: String,
        UMENG_APPKEY: String
    ) {
        DEBUG = debug
        APPLICATION_ID = applicationId
        BUILD_TYPE = buildType
        VERSION_CODE = versionCode
        VERSION_NAME = versionName
        FLAVOR = flavor
        FLAVOR_appId = flavorAppId
        // The parameter has the same name as the field and Kotlin parameters cannot be reassigned,
        // so this. is needed to target the object property.
        this.UMENG_APPKEY = UMENG_APPKEY
    }
}
