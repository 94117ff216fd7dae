// Stand-in for EasyHttp (com.hjq.http, by getActivity): the members the project calls, real HTTP through OkHttp.
package com.hjq.http.exception;

/** Base of the request failures handed to OnHttpListener.onHttpFail. */
public class HttpException extends Exception {
    public HttpException(String message) {
        super(message);
    }

    public HttpException(String message, Throwable cause) {
        super(message, cause);
    }
}
