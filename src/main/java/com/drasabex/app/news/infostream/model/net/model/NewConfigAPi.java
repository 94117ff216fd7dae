/*
 * Describes the config request at router/config/getConfig, carrying version, channel, pkg and
 * oaid. Each setter stores one field and returns this, so the calls chain in any order.
 */
package com.drasabex.app.news.infostream.model.net.model;

import com.hjq.http.config.IRequestApi;

public class NewConfigAPi implements IRequestApi {
    private String version;
    private String channel;
    private String pkg;
    private String oaid;
    /**
     * Any field that is never set stays null.
     */
    public NewConfigAPi setChannel(String channel) {
        this.channel = channel;
        return this;
    }
    public NewConfigAPi setOaid(String oaid) {
        this.oaid = oaid;
        return this;
    }
    public NewConfigAPi setPkg(String pkg) {
        this.pkg = pkg;
        return this;
    }
    public NewConfigAPi setVersion(String version) {
        this.version = version;
        return this;
    }
    @Override
    public String getApi() {
        // Path only. RequestServer supplies the server base.
        return "router/config/getConfig";
    }
}
