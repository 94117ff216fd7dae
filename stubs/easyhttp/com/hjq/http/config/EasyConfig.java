// Stand-in for EasyHttp (com.hjq.http, by getActivity): the members the project calls, real HTTP through OkHttp.
package com.hjq.http.config;

import okhttp3.OkHttpClient;

/**
 * EasyHttp's configuration: client, server and handler.
 * {@code EasyConfig.with(client).setServer(server).setHandler(handler).into()} at start-up.
 */
public final class EasyConfig {

    private static volatile EasyConfig sConfig;

    private final OkHttpClient mClient;
    private IRequestServer mServer;
    private IRequestHandler mHandler;

    private EasyConfig(OkHttpClient client) {
        mClient = client;
    }

    public static EasyConfig with(OkHttpClient client) {
        return new EasyConfig(client);
    }

    /** The configuration given to {@link #into()}; throws if EasyHttp was never initialised. */
    public static EasyConfig getInstance() {
        if (sConfig == null) {
            throw new IllegalStateException("EasyHttp is not initialised: call EasyConfig.with(...).into()");
        }
        return sConfig;
    }

    public static boolean isInitialized() {
        return sConfig != null;
    }

    public EasyConfig setServer(IRequestServer server) {
        mServer = server;
        return this;
    }

    public EasyConfig setHandler(IRequestHandler handler) {
        mHandler = handler;
        return this;
    }

    public void into() {
        if (mClient == null) {
            throw new IllegalArgumentException("The OkHttp client must not be null");
        }
        if (mServer == null) {
            throw new IllegalArgumentException("The request server must not be null");
        }
        sConfig = this;
    }

    public OkHttpClient getClient() {
        return mClient;
    }

    public IRequestServer getServer() {
        return mServer;
    }

    public IRequestHandler getHandler() {
        return mHandler;
    }
}
