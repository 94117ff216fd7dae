// Stand-in for EasyHttp (com.hjq.http, by getActivity): the members the project calls, real HTTP through OkHttp.
package com.hjq.http;

import android.util.Log;

import com.hjq.http.request.HttpRequest;

/** Request log. */
public final class EasyLog {

    private static final String TAG = "EasyHttp";

    private EasyLog() {
    }

    public static void printJson(HttpRequest<?> httpRequest, String json) {
        Log.d(TAG, (httpRequest == null ? "" : httpRequest.getRequestApi().getApi() + " ") + json);
    }
}
