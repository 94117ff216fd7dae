// Stand-in for the TT cashier SDK's general-pay entry (opens a pay schema), written from the project's call.
package com.android.ttcjpaysdk.ttcjpayapi;

import android.app.Activity;

import org.json.JSONObject;

public interface IGeneralPay {

    interface IGeneralPayCallback {
        void onResult(int code, String data);
    }

    void pay(Activity activity, String data, int type, String merchantId, String appId, String extra,
             String from, JSONObject hostInfo, IGeneralPayCallback callback);
}
