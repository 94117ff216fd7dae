// Stand-in for the TT cashier SDK's pay result (code 0 = paid; the stand-in never answers 0 by itself).
package com.android.ttcjpaysdk.ttcjpayapi;

import java.util.Map;

public class TTCJPayResult {

    private final int code;
    private final Map<String, String> callBackInfo;

    public TTCJPayResult(int code, Map<String, String> callBackInfo) {
        this.code = code;
        this.callBackInfo = callBackInfo;
    }

    public int getCode() {
        return code;
    }

    public Map<String, String> getCallBackInfo() {
        return callBackInfo;
    }

    public int describeContents() {
        return 0;
    }
}
