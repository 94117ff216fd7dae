// Stand-in for EasyHttp (com.hjq.http, by getActivity): the members the project calls, real HTTP through OkHttp.
package com.hjq.http.config;

/** A request: its path (or absolute URL); its fields are the parameters. */
public interface IRequestApi {
    String getApi();
}
