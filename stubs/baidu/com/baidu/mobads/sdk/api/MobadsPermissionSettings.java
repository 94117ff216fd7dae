// Stand-in for the Baidu Mobads SDK (MobadsPermissionSettings) that lets the project's code run; the switches guard nothing.
package com.baidu.mobads.sdk.api;

public final class MobadsPermissionSettings {

    private MobadsPermissionSettings() {
    }

    public static void setPermissionReadDeviceID(boolean allowed) {
    }

    public static void setPermissionLocation(boolean allowed) {
    }

    public static void setPermissionStorage(boolean allowed) {
    }

    public static void setPermissionAppList(boolean allowed) {
    }

    public static void setLimitPersonalAds(boolean limited) {
    }
}
