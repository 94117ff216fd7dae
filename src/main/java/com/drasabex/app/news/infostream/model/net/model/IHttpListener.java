package com.drasabex.app.news.infostream.model.net.model;

import okhttp3.Call;

/**
 * Only onSucceed must be implemented. The failure, start and end callbacks default to doing
 * nothing.
 */
public interface IHttpListener<T> {
    /**
     * 响应成功回调
     *
     * @param result  解析后的结果
     */
    void onSucceed(T result);

    /**
     * 响应失败回调
     *
     * @param e  失败对象
     */
    default void onFail(Exception e) {
    }

    /**
     * 请求开始执行回调
     *
     * @param call  请求对象
     */
    default void onStart(Call call) {
    }

    /**
     * 请求结束执行回调
     *
     * @param call  请求对象
     */
    default void onEnd(Call call) {
    }
}
