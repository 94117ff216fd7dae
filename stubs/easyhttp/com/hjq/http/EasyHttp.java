// Stand-in for EasyHttp (com.hjq.http, by getActivity): the members the project calls, real HTTP through OkHttp.
package com.hjq.http;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.request.PostRequest;

/** Entry point: {@code EasyHttp.post(owner).api(requestApi).request(listener)}. */
public final class EasyHttp {

    private EasyHttp() {
    }

    public static PostRequest post(LifecycleOwner lifecycleOwner) {
        return new PostRequest(lifecycleOwner);
    }
}
