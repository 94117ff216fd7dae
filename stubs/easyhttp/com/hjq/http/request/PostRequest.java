// Stand-in for EasyHttp (com.hjq.http, by getActivity): the members the project calls, real HTTP through OkHttp.
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

/** A POST whose form body holds the request object's fields. */
public final class PostRequest extends HttpRequest<PostRequest> {

    public PostRequest(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public String getRequestMethod() {
        return "POST";
    }
}
