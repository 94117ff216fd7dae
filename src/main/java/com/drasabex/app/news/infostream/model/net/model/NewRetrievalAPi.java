/*
 * Describes a request to router/retrieval/retrieval that carries channel, appType, dataType, ouId,
 * pkg, timestamp, version and _ouId_. Each setter stores one value and returns this for chaining.
 * NewRetrievalImeiAPi uses the same path with imei fields in place of ouId.
 */
package com.drasabex.app.news.infostream.model.net.model;

import com.hjq.http.config.IRequestApi;

public class NewRetrievalAPi implements IRequestApi {
    /**
     * The int fields and timestamp keep 0 when they are not set.
     */
    private int channel;
    private int appType;
    private int dataType;
    private String ouId;
    private String pkg;
    private long timestamp;
    private String version;
    private String _ouId_;
    public NewRetrievalAPi setChannel(int channel) {
        this.channel = channel;
        return this;
    }
    public NewRetrievalAPi setAppType(int appType) {
        this.appType = appType;
        return this;
    }
    public NewRetrievalAPi setDataType(int dataType) {
        this.dataType = dataType;
        return this;
    }

    public NewRetrievalAPi setOuId(String ouId) {
        this.ouId = ouId;
        return this;
    }

    public NewRetrievalAPi setPkg(String pkg) {
        this.pkg = pkg;
        return this;
    }
    /**
     * Nothing here converts or checks the value, so the caller picks its unit.
     */
    public NewRetrievalAPi setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }
    public NewRetrievalAPi setVersion(String version) {
        this.version = version;
        return this;
    }
    public NewRetrievalAPi set_ouId_(String _ouId_) {
        this._ouId_ = _ouId_;
        return this;
    }
    @Override
    public String getApi() {
        return "router/retrieval/retrieval";
    }
}
