// Stand-in for EasyHttp (com.hjq.http, by getActivity): the members the project calls, real HTTP through OkHttp.
package com.hjq.http.exception;

/** The response had no body. */
public class NullBodyException extends HttpException {
    public NullBodyException(String message) {
        super(message);
    }
}
