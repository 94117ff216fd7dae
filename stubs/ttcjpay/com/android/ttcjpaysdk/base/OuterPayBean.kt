// Stand-in for the TT cashier SDK (com.android.ttcjpaysdk): the outer-pay request handed to the authorize page (extra "outer_pay_bean").
package com.android.ttcjpaysdk.base

import java.io.Serializable

class OuterPayBean : Serializable {
    var sourceType: Int? = null
    var params: HashMap<String, String> = hashMapOf()

    fun getRequestParams(): Map<String, String> = params

    fun getParam(key: String): String? = params[key]
}
