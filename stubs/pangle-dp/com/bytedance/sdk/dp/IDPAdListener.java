// Stand-in for the Pangle content SDK (IDPAdListener) that lets the project's code run.
// The stand-in requests and shows no ads: it only calls onDPAdRequestFail ("no ad").
package com.bytedance.sdk.dp;

import java.util.Map;

public abstract class IDPAdListener {

    public void onDPAdRequest(Map<String, Object> map) {
    }

    public void onDPAdRequestFail(int code, String message, Map<String, Object> map) {
    }

    public void onDPAdRequestSuccess(Map<String, Object> map) {
    }

    public void onDPAdShow(Map<String, Object> map) {
    }
}
