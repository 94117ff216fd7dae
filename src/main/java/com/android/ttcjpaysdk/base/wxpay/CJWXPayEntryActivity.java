/*
 * Receives WeChat Pay callback intents and passes them to the IWXAPI held by the payment callback
 * that PayManager currently tracks. onCreate and onNewIntent both parse the incoming intent and
 * then finish, so the activity never stays on screen. Payment responses reach handlePayResp
 * through onResp and are matched to a callback by the response's prepayId.
 */
package com.android.ttcjpaysdk.base.wxpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import paycallback.PayResultCallback;

import payservice.PayManager;
import payservice.WxPayService;

public class CJWXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handleWxIntent(getIntent());
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleWxIntent(intent);
        finish();
    }

    /**
     * 统一处理 onCreate / onNewIntent 中的微信 Intent 解析
     */
    public void handleWxIntent(Intent intent) {
        PayResultCallback callback = PayManager.getInstance().getCurrentCallback();
        // With no current callback, or one that is not a WxPayService, there is no IWXAPI to parse
        // the intent, so it is ignored.
        if (callback == null || !(callback instanceof WxPayService)) {
            return;
        }
        WxPayService wxPayService = (WxPayService) callback;
        IWXAPI wxapi = wxPayService.getWxApi();
        if (wxapi != null) {
            wxapi.handleIntent(intent, this);
        }
    }

    /**
     * 统一处理微信支付响应，通过 prepayId 匹配正确的 callback
     */
    public void handlePayResp(BaseResp resp) {
        // 5: 微信支付响应类型
        if (resp.getType() != 5) {
            return;
        }

        // 通过 PayResp 的 prepayId 匹配 callback
        String prepayId = null;
        // The current callback is only the default; a PayResp replaces it with the prepayId
        // lookup, so a PayResp with an unmatched prepayId is dropped even when a current callback
        // exists.
        PayResultCallback callback = PayManager.getInstance().getCurrentCallback();
        if (resp instanceof PayResp) {
            PayResp payResp = (PayResp) resp;
            prepayId = payResp.prepayId;
            callback = PayManager.getInstance().getCallbackByPrepayId(prepayId);
        }

        if (callback == null) {
            return;
        }

        // 传递 errCode
        callback.onPayResult(String.valueOf(resp.errCode));

        // Closing without a transition animation happens only when the matched callback is a
        // WxPayService.
        if (callback instanceof WxPayService) {
            finish();
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        handlePayResp(resp);
    }
}
