// Stand-in for the TT cashier SDK (com.android.ttcjpaysdk): the authorize sheet shown in the page's root; here it shows nothing but
// keeps its state (visible, button loading) and the page's listener.
package com.bytedance.sdk.empay.proguard.authorize

import android.view.View
import android.widget.RelativeLayout
import com.android.ttcjpaysdk.integrated.counter.outerpay.authorize.bean.CJPayBindAuthorizeBean

class OuterAuthorizeWrapper(
    private val root: RelativeLayout?,
    private val bean: CJPayBindAuthorizeBean,
    private val listener: OnActionListener
) {
    interface OnActionListener {
        fun onCloseClick()
        fun onProtocolClick(name: String)
        fun onConfirmClick(buttonName: String)
    }

    var isButtonLoading = false
        private set

    fun setVisible(visible: Boolean) {
        root?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setButtonLoading(loading: Boolean) {
        isButtonLoading = loading
    }
}
