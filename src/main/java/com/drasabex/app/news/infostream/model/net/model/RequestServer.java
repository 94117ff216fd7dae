package com.drasabex.app.news.infostream.model.net.model;

import com.hjq.http.config.IRequestServer;

/**
 * Supplies only the scheme. Each API's getApi holds the host and path without it.
 */
public class RequestServer implements IRequestServer {

    @Override
    public String getHost() {
        return "https://";
    }
}
