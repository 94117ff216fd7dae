// Stand-in for the TT cashier SDK (com.android.ttcjpaysdk): the outer-pay service (loading, error dialog, finish callback).
package com.android.ttcjpaysdk.base.service

import android.app.Activity

interface IOuterPayService {
    fun startLoading(activity: Activity)
    fun showSingleBtnErrorDialog(activity: Activity, sourceType: Int, msg: String)
    fun hideLoading(activity: Activity, success: Boolean, extra: Any?, animate: Boolean)
    fun onFinishCallback(activity: Activity, sourceType: Int, status: String?, msg: String)
}
