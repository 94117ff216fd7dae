package com.drasabex.app.news.infostream.model.net.model;

import com.drasabex.app.news.infostream.model.net.RetrofitClient;
import com.hjq.http.config.IRequestServer;

/**
 * The server base (RetrofitClient.getBaseUrl: news.server or config.json baseUrl). Each API's
 * getApi holds the path.
 */
public class RequestServer implements IRequestServer {

    @Override
    public String getHost() {
        return RetrofitClient.getBaseUrl() + "/";
    }
}
