/*
 * Models a payment order returned by the order endpoints; isRight requires both a trade number and
 * payment data to be non-empty.
 */
package com.alralin.empay.model

class EMOrder {
    companion object {
        const val ORDER_STATUS_WAIT_PAY = 1
        const val ORDER_STATUS_PAY_SUCCESS = 3
    }


    var tradeNo: String? = null
    var payData: String? = null
    var status: Int = ORDER_STATUS_WAIT_PAY

    val isRight: Boolean get() = !tradeNo.isNullOrEmpty() && !payData.isNullOrEmpty()

    val isPaySuccess:Boolean get() = status == ORDER_STATUS_PAY_SUCCESS
}
