/*
 * Wraps a caller's IEMPayCallback. Each outcome first sends a pay-result event through EMPayEvent,
 * with orderParams and the time since this wrapper was built. The outcome is then forwarded to the
 * callback if there is one. A success is reported with code 0 and the message "success".
 */
package com.alralin.empay.core

import android.os.SystemClock
import com.alralin.empay.callback.IEMPayCallback
import com.alralin.empay.model.EMOrder
import com.alralin.empay.utils.EMPayEvent

/**
 * 上报支付结果（empay_pay）后再回调给调用方
 */
internal class EMPayCallbackWrapper(
    private val orderParams: String,
    private val callback: IEMPayCallback?
) : IEMPayCallback {

    private val begin = SystemClock.elapsedRealtime()

    override fun onPayError(code: Int, msg: String, order: EMOrder?) {
        EMPayEvent.sendPayResult(orderParams, SystemClock.elapsedRealtime() - begin, false, code, msg, order)
        callback?.onPayError(code, msg, order)
    }

    override fun onPaySuccess(order: EMOrder) {
        EMPayEvent.sendPayResult(orderParams, SystemClock.elapsedRealtime() - begin, true, 0, "success", order)
        callback?.onPaySuccess(order)
    }
}
