/*
 * Has the same shape as HttpData, but the payload sits in a field named result. RequestHandler
 * applies no status check to this type, so the caller must call isRequestSucceed itself.
 */
package com.drasabex.app.news.infostream.model.net.model;

/**
 * 标准样式的公共实体类，如果你项目中的 Json 结构和这个类不一样，自定义改动即可
 */
public class HttpDataNew<T> {

    /** 状态码 */
    private int code;
    /** 返回代码 */
    private boolean ret;
    /** 提示语 */
    private String msg;
    private int count;

    /** 泛型数据 */
    private T result;

    public int getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    /**
     * Returns result under the getData name, so callers can read it the same way as the other
     * reply types.
     */
    public T getData() {
        return result;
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
        return "HttpData{" +
                "code=" + code +
                ", ret=" + ret +
                ", msg='" + msg + '\'' +
                ", count=" + count +
                ", data=" + result +
                '}';
    }
}
