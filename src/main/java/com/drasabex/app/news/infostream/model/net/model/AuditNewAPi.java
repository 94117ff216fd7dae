/*
 * Describes a request to the "news" path holding body and action; setBody returns this so calls
 * can chain.
 */
package com.drasabex.app.news.infostream.model.net.model;

import com.hjq.http.config.IRequestApi;

public class AuditNewAPi implements IRequestApi {
    private String body;
    private String action = "getNewsList";
    public AuditNewAPi setBody(String body) {
        this.body = body;
        return this;
    }

    @Override
    public String getApi() {
        return "news";
    }
}
