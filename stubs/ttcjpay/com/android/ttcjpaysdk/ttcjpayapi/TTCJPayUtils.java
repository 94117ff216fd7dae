// Stand-in for the TT cashier SDK (com.android.ttcjpaysdk): no billing; execute() answers "not paid" to the observer.
package com.android.ttcjpaysdk.ttcjpayapi;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class TTCJPayUtils {

    /** The code execute() always answers: anything but 0 is "not paid" for the callers. */
    public static final int CODE_NOT_PAID = 104;

    private static final TTCJPayUtils INSTANCE = new TTCJPayUtils();

    private Context context;
    private String aid;
    private String did;
    private int serverType;
    private String boeEnv;
    private TTCJPayMonitor monitor;
    private Map<String, String> requestParams;
    private Map<String, String> riskInfoParams;
    private TTCJPayObserver observer;

    public static TTCJPayUtils getInstance() {
        return INSTANCE;
    }

    public TTCJPayUtils setContext(Context context) {
        this.context = context;
        return this;
    }

    public TTCJPayUtils setAid(String aid) {
        this.aid = aid;
        return this;
    }

    public TTCJPayUtils setDid(String did) {
        this.did = did;
        return this;
    }

    public TTCJPayUtils setServerType(int serverType) {
        this.serverType = serverType;
        return this;
    }

    public TTCJPayUtils setBoeEnv(String boeEnv) {
        this.boeEnv = boeEnv;
        return this;
    }

    public TTCJPayUtils setMonitor(TTCJPayMonitor monitor) {
        this.monitor = monitor;
        return this;
    }

    public TTCJPayUtils setIsUsingGecko(boolean usingGecko) {
        return this;
    }

    public TTCJPayUtils setIsUsingTTNet(boolean usingTTNet) {
        return this;
    }

    public TTCJPayUtils init() {
        return this;
    }

    public TTCJPayUtils setRequestParams(Map<String, String> params) {
        this.requestParams = params;
        return this;
    }

    public TTCJPayUtils setRiskInfoParams(Map<String, String> params) {
        this.riskInfoParams = params;
        return this;
    }

    public TTCJPayUtils setObserver(TTCJPayObserver observer) {
        this.observer = observer;
        return this;
    }

    /** Opens no cashier: reports "not paid" to the observer. */
    public void execute() {
        TTCJPayObserver current = observer;
        if (current != null) {
            // The observer hears the answer at once, on the caller's thread and before execute()
            // returns, with an empty info map, while the real SDK answers only after its pay page
            // closes.
            current.onPayCallback(new TTCJPayResult(CODE_NOT_PAID, new HashMap<>()));
        }
    }

    public void releaseAll() {
        observer = null;
        requestParams = null;
        riskInfoParams = null;
    }
}
