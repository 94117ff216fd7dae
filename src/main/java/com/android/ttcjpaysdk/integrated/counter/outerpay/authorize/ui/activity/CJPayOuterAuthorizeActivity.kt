/*
 * Runs an outer authorize-and-bind flow. initData shows loading and asks the presenter for the
 * authorization protocol. A successful reply fills OuterAuthorizeWrapper, and its confirm button
 * sends a bind request. The bind result then ends the page, opens a redirect schema through
 * general pay, or shows an error dialog or toast. Every path that closes the page reports a status
 * through finishCallback: "0" after a completed bind or a redirect result of "0", "1" on close or
 * back, and "2" from the error dialog or a redirect result of "-1".
 */
package com.android.ttcjpaysdk.integrated.counter.outerpay.authorize.ui.activity

import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout

import presenter.OuterAuthorizePresenter
import contract.OuterAuthorizeView
import mvpbase.MvpModel
import outerauthorize.OuterAuthorizeLogger
import outerauthorize.OuterAuthorizeModel
import v4.OuterPayHostHolder

import com.android.ttcjpaysdk.base.CJPayCallBackCenter
import com.android.ttcjpaysdk.base.CJPayHostInfo
import com.android.ttcjpaysdk.base.OuterPayBean
import com.android.ttcjpaysdk.base.framework.mvp.MvpBaseLoggerActivity
import com.android.ttcjpaysdk.base.service.CJPayServiceManager
import com.android.ttcjpaysdk.base.service.IOuterPayService
import com.android.ttcjpaysdk.base.service.annotation.CJPayAutoWired
import com.android.ttcjpaysdk.base.service.annotation.CJPayRouter
import com.android.ttcjpaysdk.base.ui.data.CJPayButtonInfo
import com.android.ttcjpaysdk.integrated.counter.outerpay.authorize.bean.CJPayBindAuthorizeBean
import com.android.ttcjpaysdk.integrated.counter.outerpay.authorize.bean.CJPayBindBytePayBean
import com.android.ttcjpaysdk.ttcjpayapi.IGeneralPay
import com.bytedance.sdk.empay.proguard.authorize.OuterAuthorizeWrapper
import com.bytedance.sdk.empay.proguard.dialog.CJPayDialogUtils
import com.bytedance.sdk.empay.proguard.utils.CJPayToastUtils
import com.alralin.empay.R

import org.json.JSONObject

@CJPayRouter("/authorize/CJPayOuterAuthorizeActivity")
class CJPayOuterAuthorizeActivity : MvpBaseLoggerActivity<OuterAuthorizePresenter, OuterAuthorizeLogger>(), OuterAuthorizeView {

    /**
     * Filled through CJPayAutoWired under the key "outer_pay_bean" and may stay null, so each use
     * falls back to an empty bind_content or source type 0.
     */
    @JvmField
    @CJPayAutoWired("outer_pay_bean")
    var outerPayBean: OuterPayBean? = null

    private var rootView: View? = null
    private var outerAuthorizeRoot: RelativeLayout? = null
    private var authorizeDialog: OuterAuthorizeWrapper? = null
    /**
     * Looked up once in initData. If the service is absent, loading, error dialogs and finish
     * callbacks are all skipped without notice.
     */
    private var outerPayService: IOuterPayService? = null

    override fun getLayout(): Int {
        return R.layout.cj_pay_activity_outer_authorize_layout
    }

    /**
     * Loading is started and the request params are registered before the protocol request goes
     * out, so the response handlers have a loading state to hide.
     */
    override fun initData() {
        CJPayServiceManager.getInstance().getIService(IOuterPayService::class.java)?.also {
            outerPayService = it
            it.startLoading(this)
        }
        CJPayCallBackCenter.getInstance().setRequestParams(outerPayBean?.getRequestParams())
        fetchAuthProtocol()
    }

    override fun initViews() {
        rootView = findViewById(R.id.cj_pay_single_fragment_activity_root_view)
        outerAuthorizeRoot = findViewById(R.id.cj_pay_outer_authorize_root)
    }

    override fun bindViews() {}

    override fun setStatusBar() {}

    override fun needSetStatusBar(): Boolean {
        return false
    }

    override fun initActions() {}

    /**
     * Shows an error dialog and logs the failure, but does not hide loading or report a finish
     * status here.
     */
    override fun onFetchAuthProtocolFail(code: String?, msg: String?) {
        outerPayService?.showSingleBtnErrorDialog(this, outerPayBean?.sourceType ?: 0, msg ?: "")
        getLogger()?.logError("onFetchAuthProtocolFail", code, msg)
    }

    /**
     * Only a response that passes isResponseOK builds the authorize view. Any other response hides
     * loading with false flags and shows an error dialog with an empty message.
     */
    override fun onFetchAuthProtocolSuccess(bean: CJPayBindAuthorizeBean?) {
        if (bean?.isResponseOK() == true) {
            outerPayService?.hideLoading(this, true, null, true)
            // The wrapper renders into outerAuthorizeRoot. Close reports "1" and finishes, confirm
            // starts the bind request, and protocol taps are only logged.
            authorizeDialog = OuterAuthorizeWrapper(outerAuthorizeRoot, bean, object : OuterAuthorizeWrapper.OnActionListener {
                override fun onCloseClick() {
                    finishCallback("1", "")
                    getLogger()?.logClick("关闭")
                    finish()
                }

                override fun onProtocolClick(name: String) {
                    getLogger()?.logClick(name)
                }

                override fun onConfirmClick(buttonName: String) {
                    bindBytePay()
                    getLogger()?.logClick(buttonName)
                }
            })

            authorizeDialog?.setVisible(true)
            getLogger()?.logPageShow()
        } else {
            outerPayService?.hideLoading(this, false, null, false)
            outerPayService?.showSingleBtnErrorDialog(this, outerPayBean?.sourceType ?: 0, "")
        }
    }

    /**
     * Sends the same bind_content as fetchAuthProtocol. The presenter answers through
     * onBindBytepaySuccess or onBindBytepayFail.
     */
    private fun bindBytePay() {
        val params = hashMapOf<String, String>()
        params["bind_content"] = outerPayBean?.getParam("bind_content") ?: ""
        getPresenter()?.requestBindBytePay(params)
    }

    /**
     * An OK and complete bind finishes with "0". An OK but incomplete bind opens redirect_url, as
     * Lynx when flagged. A non-OK reply shows button_info as a dialog, or else a toast with the
     * message or a network error text.
     */
    override fun onBindBytepaySuccess(bean: CJPayBindBytePayBean?) {
        if (bean?.isResponseOK() == true) {
            getLogger()?.logBindResult("1", bean.code, bean.msg)
            if (bean?.is_complete == true) {
                finishCallback("0", "")
                finish()
            } else {
                openSchema(bean?.redirect_url, bean?.is_redirect_url_lynx ?: false)
            }
        } else {
            val buttonInfo = bean?.button_info
            if (buttonInfo != null) {
                // showButtonDialog returns false when the button info lacks the needed text, so a
                // toast is still shown in that case.
                if (!showButtonDialog(buttonInfo)) {
                    CJPayToastUtils.showToast(this, getString(R.string.cj_pay_network_exception), 0, 17, 0, 0)
                }
            } else {
                CJPayToastUtils.showToast(this, if (TextUtils.isEmpty(bean?.msg)) getString(R.string.cj_pay_network_exception) else bean?.msg, 0, 17, 0, 0)
            }
            getLogger()?.logBindResult("0",bean?.code ?: "", bean?.msg ?: "")
            getLogger()?.logButtonError("onBindBytepaySuccess", bean?.code, bean?.msg, bean?.button_info?.main_title)
        }
        // Runs for every bind reply, clearing the confirm button's loading state whatever the
        // outcome.
        authorizeDialog?.setButtonLoading(false)
    }

    override fun onBindBytepayFail(code: String?, msg: String?) {
        CJPayToastUtils.showToast(this, msg, 0, 17, 0, 0)
        getLogger()?.logBindResult("0", code ?: "", msg ?: "")
        authorizeDialog?.setButtonLoading(false)
        getLogger()?.logError("onBindBytepayFail", code, msg)
    }

    /**
     * Needs a title or a description, plus button text. When shown, the authorize view is hidden,
     * and the single button reports "2", dismisses the dialog and finishes.
     */
    private fun showButtonDialog(info: CJPayButtonInfo): Boolean {
        if ((TextUtils.isEmpty(info.main_title) && TextUtils.isEmpty(info.page_desc)) || TextUtils.isEmpty(info.button_desc)) {
            return false
        }
        authorizeDialog?.setVisible(false)
        var builder = CJPayDialogUtils.getDefaultBuilder(this)
                .setSingleBtnListener(View.OnClickListener {
                    finishCallback("2", "")
                    dismissCommonDialog()
                    finish()
                })
                .setTitle(info.main_title)
                .setTitleBold(true)
                .setTitleColor(resources.getColor(R.color.cj_pay_color_black_161823))
                .setSubTitle(info.page_desc)
                .setSingleBtnText(info.button_desc)
                .setSingleBtnBold(true)
                .setSingleBtnColor(resources.getColor(R.color.cj_pay_color_black_161823))
                .setWidth(280)

        showCommonDialog(builder)
        return true
    }

    /**
     * An empty schema is ignored and the page stays open. Otherwise the schema is wrapped as
     * {"schema": value} and passed to general pay with type 98 when isLynx is true, or 99
     * otherwise.
     */
    private fun openSchema(schema: String?, isLynx: Boolean) {
        if (TextUtils.isEmpty(schema)) {
            return
        }
        val obj = JSONObject()
        try {
            obj.put("schema", schema)
            CJPayCallBackCenter.getInstance().getGeneralPay()?.pay(this, obj.toString(), if (isLynx) 98 else 99, "", "", "", "from_native", CJPayHostInfo.Companion.toJson(OuterPayHostHolder.hostInfo), object: IGeneralPay.IGeneralPayCallback {
                override fun onResult(code: Int, data: String) {
                    // Only result codes "0" and "-1" close the page, reporting "0" and "2"; any
                    // other code leaves the page open.
                    if ("0" == JSONObject(data)?.optString("code")) {
                        finishCallback("0", "")
                        finish()
                    } else if ("-1" == JSONObject(data)?.optString("code")) {
                        finishCallback("2", "")
                        finish()
                    }
                }
            })
        } catch (e: Exception) {
            // Errors while building or dispatching the request are only logged, and the page stays
            // open.
            getLogger()?.logError("executeLynxProcess", null, "Parser error: $e")
        }
    }

    private fun fetchAuthProtocol() {
        val params = hashMapOf<String, String>()
        params["bind_content"] = outerPayBean?.getParam("bind_content") ?: ""
        getPresenter()?.requestAuthProtocol(params)
    }

    /**
     * Reports the outcome to the outer pay service, tagged with the bean's source type or 0.
     */
    private fun finishCallback(status: String?, message: String) {
        outerPayService?.onFinishCallback(this@CJPayOuterAuthorizeActivity, outerPayBean?.sourceType
                ?: 0, status, message)
    }

    override fun getModel(): MvpModel {
        return OuterAuthorizeModel()
    }

    /**
     * Back reports "1", the same as the close button, before the default handling finishes the
     * activity.
     */
    override fun onBackPressed() {
        finishCallback("1", "")
        super.onBackPressed()
    }
}
