/*
 * Has the same fields and status tests as HttpData but is a separate type. RequestHandler checks
 * only HttpData instances, so replies decoded into this class are returned whatever their code is.
 */
package com.drasabex.app.news.infostream.model.net.model;

/**
 * 标准样式的公共实体类，如果你项目中的 Json 结构和这个类不一样，自定义改动即可
 */
public class HttpDataConfig<T> {

    /** 状态码 */
    private int code;
    /** 返回代码 */
    private boolean ret;
    /** 提示语 */
    private String msg;
    private int count;

    /** 泛型数据 */
    private T data;

    public int getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return msg;
    }

    public boolean getRet() {
        return ret;
    }

    /** 是否请求成功 */
    public boolean isRequestSucceed() {
        return code == 0;
    }

    /** 是否 Token 失效 */
    public boolean isTokenFailure() {
        return code == 1001;
    }

    @Override
    public String toString() {
        // The prefix reads HttpData, so log lines from this class look the same as those from
        // HttpData.
        return "HttpData{" +
                "code=" + code +
                ", ret=" + ret +
                ", msg='" + msg + '\'' +
                ", count=" + count +
                ", data=" + data +
                '}';
    }
}
