/*
 * Describes a request to router/retrieval/retrieval that carries channel, appType, dataType, imei,
 * pkg, timestamp, version and _imei_. Each setter stores one value and returns this for chaining.
 * NewRetrievalAPi uses the same path with ouId fields in place of imei.
 */
package com.drasabex.app.news.infostream.model.net.model;

import com.hjq.http.config.IRequestApi;

public class NewRetrievalImeiAPi implements IRequestApi {
    /**
     * The int fields and timestamp keep 0 when they are not set; String fields keep null.
     */
    private int channel;
    private int appType;
    private int dataType;
    private String imei;
    private String pkg;
    private long timestamp;
    private String version;
    private String _imei_;
    public NewRetrievalImeiAPi setChannel(int channel) {
        this.channel = channel;
        return this;
    }
    public NewRetrievalImeiAPi setAppType(int appType) {
        this.appType = appType;
        return this;
    }
    public NewRetrievalImeiAPi setDataType(int dataType) {
        this.dataType = dataType;
        return this;
    }

    public NewRetrievalImeiAPi setImei(String imei) {
        this.imei = imei;
        return this;
    }

    public NewRetrievalImeiAPi setPkg(String pkg) {
        this.pkg = pkg;
        return this;
    }
    /**
     * Nothing here converts or checks the value, so the caller picks its unit.
     */
    public NewRetrievalImeiAPi setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }
    public NewRetrievalImeiAPi setVersion(String version) {
        this.version = version;
        return this;
    }
    public NewRetrievalImeiAPi set_imei_(String _imei_) {
        this._imei_ = _imei_;
        return this;
    }
    @Override
    public String getApi() {
        return "router/retrieval/retrieval";
    }
}
