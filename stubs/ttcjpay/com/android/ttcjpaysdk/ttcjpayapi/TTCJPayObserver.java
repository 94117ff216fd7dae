// Stand-in for the TT cashier SDK's observer interface, written from the project's overrides.
package com.android.ttcjpaysdk.ttcjpayapi;

import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.Map;

public interface TTCJPayObserver {

    void onPayCallback(TTCJPayResult result);

    void onWebViewInit(WeakReference<WebView> webViewRef);

    void onMonitor(String name, int code, JSONObject json);

    void onEvent(String name, Map<String, String> params);
}
