package com.alralin.empay

import org.json.JSONObject

/**
 * 接入方提供的支付配置
 */
interface EMPayConfig {

    /** 收银台 aid */
    val appId: String?

    /** 设备 id */
    val did: String?

    val settings: IEMPaySetting?
        get() = null

    /** 风控参数 */
    val riskInfo: Map<String, String>?
        get() = null

    /**
     * 测试环境：first 为 1(ppe) 或 2(boe)，second 为环境名；null 为线上
     */
    fun onPpeOrBoe(): Pair<Int, String?>? = null

    /** 埋点上报 */
    fun onEventSender(name: String, params: JSONObject) {}
}
