/*
 * Wraps two POST calls, one creating an order and one querying it, through EMPayNet, and turns
 * each reply into an EMOrder for the caller's callback. Both follow the same path: a successful
 * response fills tradeNo, payData and status from the data object and calls onApiSuccess. Anything
 * else, including a null response, calls onApiFail with the response code or -1 and its message or
 * "unknown".
 */
package com.alralin.empay.net

import com.alralin.empay.IEMNetCallback
import com.alralin.empay.model.EMOrder
import com.alralin.empay.model.EMPayResponse

internal object OrderApi {

    // read at each call: the server base is a setting (news.server / config.json baseUrl)
    private val URL_ORDER_BUILD get() = EMPayNet.urlCreateOrder()
    private val URL_ORDER_CHECK get() = EMPayNet.urlQueryOrder()


    /**
     * Sends the raw order string as order_params; the result arrives only through the callback, so
     * a null callback drops it.
     */
    fun buildOrder(order: String, callback: IEMApiCallback<EMOrder>?) {
        EMPayNet.execPost(
            URL_ORDER_BUILD, mutableMapOf("order_params" to order), hashMapOf(),
            object : IEMNetCallback {
                override fun onResult(response: EMPayResponse?) {
                    if (response?.isSuccess == true
                    ) {
                        val block = EMOrder().apply {
                            tradeNo = response.get("trade_no")
                            payData = response.get("payment_data")
                            // A missing trade_status leaves the order waiting for payment, so
                            // isPaySuccess stays false.
                            status = response.get("trade_status") ?: EMOrder.ORDER_STATUS_WAIT_PAY
                        }
                        callback?.onApiSuccess(block)
                        return
                    }

                    callback?.onApiFail(
                        response?.code ?: -1,
                        response?.msg ?: "unknown"
                    )
                }
            }
        )
    }


    /**
     * A null trade number is sent as an empty string rather than being rejected here.
     */
    fun checkOrder(tradeNo: String?, callback: IEMApiCallback<EMOrder>?) {
        EMPayNet.execPost(
            URL_ORDER_CHECK, mutableMapOf("trade_no" to (tradeNo ?: "")), hashMapOf(),
            object : IEMNetCallback {
                override fun onResult(response: EMPayResponse?) {
                    if (response?.isSuccess == true
                    ) {
                        callback?.onApiSuccess(EMOrder().apply {
                            this.tradeNo = response.get("trade_no")
                            payData = response.get("payment_data")
                            status = response.get("trade_status") ?: EMOrder.ORDER_STATUS_WAIT_PAY
                        })
                        return
                    }
                    callback?.onApiFail(
                        response?.code ?: -1,
                        response?.msg ?: "unknown"
                    )
                }
            }
        )
    }

}
