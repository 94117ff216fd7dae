/*
 * Entry points of the payment SDK: init stores the application context and config in EMInfo and
 * sets up the cashier helper, while pay and checkOrder build a task and run it on the caller's
 * thread.
 */
package com.alralin.empay.core

import android.content.Context
import com.alralin.empay.EMPayConfig
import com.alralin.empay.callback.IEMPayCallback
import com.alralin.empay.init.EMInfo
import com.alralin.empay.model.EMOrder
import com.alralin.empay.utils.TTPayHelper

object EMPayCore {

    /**
     * 初始化：保存 context 与接入方配置，初始化抖音收银台
     */
    fun init(context: Context, config: EMPayConfig) {
        EMInfo.context = context.applicationContext
        EMInfo.config = config
        TTPayHelper.init()
    }

    /**
     * 唤起支付
     */
    fun pay(orderParams: String, callback: IEMPayCallback?) {
        PayTask.create(orderParams, callback).run()
    }

    /**
     * 轮询订单
     */
    fun checkOrder(order: EMOrder?, callback: IEMPayCallback?) {
        CheckOrderTask.create(order, callback).run()
    }
}
