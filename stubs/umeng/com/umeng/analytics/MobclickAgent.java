// Stand-in for the Umeng analytics SDK (MobclickAgent) that lets the project's code run; events go nowhere.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public final class MobclickAgent {

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> params) {
    }

    /** Called before the app kills its own process (TabActivity); nothing is buffered to flush. */
    public static void onKillProcess(Context context) {
    }
}
