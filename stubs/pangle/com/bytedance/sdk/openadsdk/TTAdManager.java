// Stand-in for the Pangle (穿山甲/GroMore) ad SDK (TTAdManager) that lets the project's code run.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {

    TTAdManager() {
    }

    /** The ad loader (see {@link TTAdNative}). */
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
