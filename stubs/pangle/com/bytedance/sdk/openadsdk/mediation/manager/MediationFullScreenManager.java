// Stand-in for the Pangle (穿山甲/GroMore) ad SDK (MediationFullScreenManager): mediation state of a full-screen ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationFullScreenManager {
    boolean isReady();

    void destroy();
}
