// Stand-in for the TT cashier SDK's monitor interface, written from the project's override.
package com.android.ttcjpaysdk.ttcjpayapi;

import org.json.JSONObject;

public interface TTCJPayMonitor {

    void monitorEvent(String serviceName, JSONObject category, JSONObject metric, JSONObject extra);
}
