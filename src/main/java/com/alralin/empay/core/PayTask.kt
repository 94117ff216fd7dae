/*
 * Drives one payment from start to finish. run reports the start and asks OrderApi to build an
 * order from the caller's order params. A valid order's payData JSON is flattened into a string
 * map and handed to TTPayHelper.pay, and a result code of 0 from the cashier hands off to
 * CheckOrderTask, which delivers the final outcome. Every failure along the way is reported once
 * as an event and once through the callback, which create wraps in an EMPayCallbackWrapper.
 */
package com.alralin.empay.core

import android.os.SystemClock
import android.webkit.WebView

import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayObserver
import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayResult
import com.alralin.empay.callback.IEMPayCallback
import com.alralin.empay.model.EMOrder
import com.alralin.empay.net.IEMApiCallback
import com.alralin.empay.net.OrderApi
import com.alralin.empay.utils.EMPayEvent
import com.alralin.empay.utils.EMPayLog
import com.alralin.empay.utils.TTPayHelper

import java.lang.ref.WeakReference
import java.util.HashMap

import org.json.JSONObject

/**
 * 唤起支付
 */
internal class PayTask private constructor(
    private val orderParams: String,
    private val callback: IEMPayCallback?
) : Runnable {

    companion object {
        private const val TAG = "PayTask"

        fun create(params: String, callback: IEMPayCallback?): PayTask {
            // Callers only obtain instances here, so every task uses the wrapped callback, and
            // that same wrapped callback is passed on to the polling task.
            return PayTask(params, EMPayCallbackWrapper(params, callback))
        }
    }

    override fun run() {
        EMPayEvent.sendPayBegin(orderParams)
        createOrder()
    }

    private fun createOrder() {
        val begin = SystemClock.elapsedRealtime()
        OrderApi.buildOrder(
            orderParams,
            object : IEMApiCallback<EMOrder> {
                override fun onApiFail(code: Int, msg: String) {
                    EMPayEvent.sendCreateOrder(
                        orderParams,
                        SystemClock.elapsedRealtime() - begin,
                        false,
                        code,
                        msg,
                        null
                    )
                    callback?.onPayError(code, msg, null)
                }

                override fun onApiSuccess(data: EMOrder?) {
                    // A null order or one whose isRight is false counts as failure; both report
                    // -202 "ERR_ORDER_RSP_NULL", and the callback receives the order, which may be
                    // null.
                    val success = data?.isRight ?: false
                    EMPayEvent.sendCreateOrder(
                        orderParams,
                        SystemClock.elapsedRealtime() - begin,
                        success,
                        if (success) 0 else -202,
                        if (success) "success" else "ERR_ORDER_RSP_NULL",
                        null
                    )
                    if (data == null || !success) {
                        callback?.onPayError(
                            -202,
                            "ERR_ORDER_RSP_NULL",
                            data
                        )
                    } else {
                        callTTCJPay(data)
                    }
                }
            }
        )
    }

    /**
     * 唤起抖音收银台
     */
    private fun callTTCJPay(data: EMOrder) {
        val begin = SystemClock.elapsedRealtime()
        try {
            val map: MutableMap<String, String> = HashMap()
            val dataString = data.payData
            // A null payData becomes an empty string, which JSONObject rejects, so that order ends
            // in the catch block below.
            val jsonObj = JSONObject(dataString ?: "")
            val iter: Iterator<*> = jsonObj.keys()
            while (iter.hasNext()) {
                val key = iter.next() as String
                // optString turns each top-level value into text, so numbers or nested objects
                // reach the cashier as strings.
                val value = jsonObj.optString(key)
                map[key] = value
            }
            TTPayHelper.pay(map, object : TTCJPayObserver {
                override fun onPayCallback(cjPayResult: TTCJPayResult?) {
                    // A null result counts as failure, and its code falls back to -1.
                    val success = cjPayResult?.code == 0
                    EMPayEvent.sendTTCJPay(
                        orderParams,
                        SystemClock.elapsedRealtime() - begin,
                        success,
                        if (success) 0 else cjPayResult?.code ?: -1,
                        if (success) "success" else "ttcjpay error",
                        data
                    )
                    if (success) {
                        checkOrder(data, cjPayResult)
                    } else {
                        callback?.onPayError(
                            cjPayResult?.code ?: -1, "ttcjpay error", data
                        )
                    }
                }

                // Only onPayCallback affects the flow; the other observer hooks are ignored.
                override fun onWebViewInit(p0: WeakReference<WebView>?) {}
                override fun onMonitor(p0: String?, p1: Int, p2: JSONObject?) {}
                override fun onEvent(p0: String?, p1: MutableMap<String, String>?) {}
            })
        } catch (t: Throwable) {
            EMPayLog.e(TAG, "ttcjpay error: ", t)
            // The event records code -2 with the stack trace, while the callback receives -1 and
            // the message; any throw from parsing or from TTPayHelper.pay lands here.
            EMPayEvent.sendTTCJPay(
                orderParams,
                SystemClock.elapsedRealtime() - begin,
                false,
                -2,
                t.stackTraceToString(),
                data
            )
            callback?.onPayError(-1, "ttcjpay error2: ${t.message}", data)
        }
    }

    /**
     * 轮询支付结果
     */
    private fun checkOrder(order: EMOrder?, cjPayResult: TTCJPayResult?) {
        CheckOrderTask.create(order, callback)
            .orderParams(orderParams)
            .run()
    }
}
