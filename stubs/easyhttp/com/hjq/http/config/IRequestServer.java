// Stand-in for EasyHttp (com.hjq.http, by getActivity): the members the project calls, real HTTP through OkHttp.
package com.hjq.http.config;

/** The host that request paths are appended to. */
public interface IRequestServer {
    String getHost();
}
