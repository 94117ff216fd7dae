/*
 * Receives a payment outcome: an error code, message and optional order, or the order.
 */
package com.alralin.empay.callback

import com.alralin.empay.model.EMOrder

/**
 * 支付结果回调
 */
interface IEMPayCallback {

    fun onPayError(code: Int, msg: String, order: EMOrder?)

    fun onPaySuccess(order: EMOrder)
}
