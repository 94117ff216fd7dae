// Stand-in for the TT cashier SDK (com.android.ttcjpaysdk): the outer-pay authorize page's view contract, written from the activity's overrides.
package contract

import com.android.ttcjpaysdk.integrated.counter.outerpay.authorize.bean.CJPayBindAuthorizeBean
import com.android.ttcjpaysdk.integrated.counter.outerpay.authorize.bean.CJPayBindBytePayBean

interface OuterAuthorizeView {
    fun onFetchAuthProtocolFail(code: String?, msg: String?)
    fun onFetchAuthProtocolSuccess(bean: CJPayBindAuthorizeBean?)
    fun onBindBytepaySuccess(bean: CJPayBindBytePayBean?)
    fun onBindBytepayFail(code: String?, msg: String?)
}
