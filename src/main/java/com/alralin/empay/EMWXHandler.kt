/*
 * Connects WeChat SDK callbacks to payment callbacks held by PayManager: handleIntent passes an
 * Intent to the current callback's WeChat API, and handleResp matches a payment response to its
 * callback by prepay id.
 */
package com.alralin.empay

import android.content.Intent

import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

import payservice.PayManager
import payservice.WxPayService

object EMWXHandler {

    /**
     * 在微信客户端回调微信分享、授权、支付结果时，由应用层主动调用该方法，把回调数据传递到 SDK 进行处理。
     */
    fun handleIntent(intent: Intent?, wxapi: IWXAPIEventHandler) {
        if (intent != null) {
            val f2 = PayManager.getInstance().getCurrentCallback()
            if (f2 is WxPayService) {
                // Skipped unless the current callback is a WxPayService.
                f2.getWxApi()?.handleIntent(intent, wxapi)
            }
        }
    }

    /**
     * 由应用层主动调用该方法，把微信回调结果传递到 SDK 进行处理。
     * return true 是 ttcjpay 返回的结果
     * return false 不是 ttcjpay 返回的结果，请自己做后续处理
     */
    fun handleResp(resp: BaseResp?): Boolean {
        if (resp == null) return false
        // 5: 微信支付回调类型
        if (resp.type == 5) {
            val payResp = resp as? PayResp
            if (payResp != null) {
                val res = payResp.prepayId
                val f2 = PayManager.getInstance().getCallbackByPrepayId(res)
                if (f2 != null) {
                    // errCode is passed as text, so 0 arrives as "0"; a matched callback of
                    // another type is still notified, yet the method returns false.
                    f2.onPayResult("${payResp.errCode}")
                    if (f2 is WxPayService) {
                        return true
                    }
                }
            }
        }
        return false
    }
}
