// Stand-in for the TT cashier SDK (com.android.ttcjpaysdk): the authorize protocol answer.
package com.android.ttcjpaysdk.integrated.counter.outerpay.authorize.bean

import com.android.ttcjpaysdk.base.json.CJPayObject
import java.io.Serializable

class CJPayBindAuthorizeBean : CJPayObject, Serializable {
    @JvmField var code: String = ""
    @JvmField var msg: String = ""

    fun isResponseOK(): Boolean = code == "0"
}
