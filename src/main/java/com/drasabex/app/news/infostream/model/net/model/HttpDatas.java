/*
 * Holds a reply made of errorCode, errorMsg, serverTime, ServerNo and ResultData. getCode, getData
 * and getMessage are aliases for errorCode, ResultData and errorMsg, so it offers the same
 * accessors as HttpData. Unlike those types it has setters. RequestHandler does not check its
 * status, so a non-zero errorCode reaches the caller unchanged.
 */
package com.drasabex.app.news.infostream.model.net.model;

/**
 * 标准样式的公共实体类，如果你项目中的 Json 结构和这个类不一样，自定义改动即可
 */
public class HttpDatas<T> {

    /** 状态码 */
    private int errorCode;
    private String errorMsg;
    private String serverTime;
    private String ServerNo;
    private T ResultData;

    /**
     * Returns the same value as getErrorCode, under the name the other reply types use.
     */
    public int getCode() {
        return errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public T getResultData() {
        return ResultData;
    }

    public String getServerNo() {
        return ServerNo;
    }

    public String getServerTime() {
        return serverTime;
    }

    public T getData() {
        return ResultData;
    }

    public String getMessage() {
        return errorMsg;
    }

    /** 是否请求成功 */
    public boolean isRequestSucceed() {
        // A reply with no errorCode field keeps 0 and counts as a success.
        return errorCode == 0;
    }

    /** 是否 Token 失效 */
    public boolean isTokenFailure() {
        return errorCode == 1001;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setResultData(T resultData) {
        ResultData = resultData;
    }

    public void setServerNo(String serverNo) {
        ServerNo = serverNo;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }
}
