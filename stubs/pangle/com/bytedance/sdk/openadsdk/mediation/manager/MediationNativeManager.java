// Stand-in for the Pangle (穿山甲/GroMore) ad SDK (MediationNativeManager): mediation state of a template ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationNativeManager {
    boolean isExpress();
}
