package com.alralin.empay

/**
 * 订单轮询设置
 */
interface IEMPaySetting {

    /** 最多轮询次数 */
    fun checkOrderCount(): Int

    /** 轮询间隔（毫秒），第 n 次等待 n 倍间隔 */
    fun checkOrderTimeInterval(): Long
}
