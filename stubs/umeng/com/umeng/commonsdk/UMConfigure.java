// Stand-in for the Umeng common SDK (UMConfigure) that lets the project's code run; it sends nothing anywhere,
// each call is written to the log (tag "UMConfigure").
package com.umeng.commonsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.commonsdk.listener.OnGetOaidListener;

public final class UMConfigure {

    /** Device type passed to {@link #init}; the stand-in does not look at it. */
    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    /** Called on every launch before consent (UmengTdHolder); the stand-in only logs it. */
    public static void preInit(Context context, String appKey, String channel) {
        Log.i("UMConfigure", "preInit " + channel);
    }

    /** Called after the user agrees to the privacy policy; the stand-in only logs it. */
    public static void submitPolicyGrantResult(Context context, boolean granted) {
        Log.i("UMConfigure", "submitPolicyGrantResult " + granted);
    }

    /** Full init after consent; the stand-in keeps no session, sends nothing, logs the call. */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.i("UMConfigure", "init " + channel);
    }

    /** The stand-in writes no log of its own, so there is nothing to switch. */
    public static void setLogEnabled(boolean enabled) {
    }

    /**
     * The stand-in has no device identifier to give: it answers null (as the SDK does when no
     * OAID can be read), on the main thread, after this call returns.
     */
    public static void getOaid(Context context, final OnGetOaidListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onGetOaid(null);
            }
        });
    }
}
