// Stand-in for the TT cashier SDK (com.android.ttcjpaysdk): the shared state of a payment (request params, the general-pay entry; none here).
package com.android.ttcjpaysdk.base

import com.android.ttcjpaysdk.ttcjpayapi.IGeneralPay

class CJPayCallBackCenter private constructor() {
    private var requestParams: Map<String, String>? = null
    private var generalPay: IGeneralPay? = null

    fun setRequestParams(params: Map<String, String>?) {
        requestParams = params
    }

    fun getGeneralPay(): IGeneralPay? = generalPay

    companion object {
        private val INSTANCE = CJPayCallBackCenter()

        @JvmStatic
        fun getInstance(): CJPayCallBackCenter = INSTANCE
    }
}
