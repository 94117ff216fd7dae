// Stand-in for the TT cashier SDK (com.android.ttcjpaysdk): the bind answer.
package com.android.ttcjpaysdk.integrated.counter.outerpay.authorize.bean

import com.android.ttcjpaysdk.base.json.CJPayObject
import com.android.ttcjpaysdk.base.ui.data.CJPayButtonInfo
import java.io.Serializable

class CJPayBindBytePayBean : CJPayObject, Serializable {
    @JvmField var code: String = ""
    @JvmField var msg: String = ""
    @JvmField var is_complete: Boolean = false
    @JvmField var redirect_url: String? = null
    @JvmField var is_redirect_url_lynx: Boolean = false
    @JvmField var button_info: CJPayButtonInfo? = null

    fun isResponseOK(): Boolean = code == "0"
}
