// Stand-in for the TT cashier SDK's WeChat pay service (obfuscated k2.c_2): holds the IWXAPI of one WeChat
// payment and hands the result code to the payer's callback.
package payservice;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import paycallback.PayResultCallback;

public class WxPayService implements PayResultCallback {

    private final IWXAPI wxApi;
    private final PayResultCallback resultCallback;

    public WxPayService(IWXAPI wxApi, PayResultCallback resultCallback) {
        this.wxApi = wxApi;
        this.resultCallback = resultCallback;
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }

    @Override
    public void onPayResult(String errCode) {
        if (resultCallback != null) {
            resultCallback.onPayResult(errCode);
        }
    }
}
