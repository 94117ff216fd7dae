// Stand-in for the Pangle (穿山甲/GroMore) ad SDK (TTAdSdk) that lets the project's code run; ads come from TTAdNative.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {

    /** Result of {@link #start}; called on the main thread. */
    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static volatile boolean initialized;
    private static final TTAdManager AD_MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    /** Without an app id in the config nothing is set up, so a later start fails. */
    public static void init(Context context, TTAdConfig config) {
        initialized = config != null && config.appId != null && !config.appId.isEmpty();
    }

    /**
     * Reports success on the main thread after this call returns, once {@link #init} has been
     * called with an app id; otherwise it reports a failure, as nothing was set up.
     */
    public static void start(final Callback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (initialized) {
                    callback.success();
                } else {
                    callback.fail(-1, "TTAdSdk.start without TTAdSdk.init of an app id");
                }
            }
        });
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
