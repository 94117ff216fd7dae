// Stand-in for the Pangle content SDK (DPSdk, short-video draw feed) that lets the project's code run; it plays no video.
package com.bytedance.sdk.dp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class DPSdk {

    /** Result of {@link #start}; called on the main thread. */
    public interface StartListener {
        void onStartComplete(boolean isSuccess, String message);
    }

    private static volatile boolean initialized;
    private static volatile boolean startSuccess;

    private static final IDPWidgetFactory FACTORY = new IDPWidgetFactory() {
        @Override
        public IDPWidget createDraw(DPWidgetDrawParams params) {
            final DPDrawStandInFragment fragment = new DPDrawStandInFragment();
            fragment.params = params;
            return new IDPWidget() {
                @Override
                public androidx.fragment.app.Fragment getFragment() {
                    return fragment;
                }
            };
        }
    };

    private DPSdk() {
    }

    public static void init(Context context) {
        initialized = true;
    }

    /**
     * Reports success on the main thread after this call returns, once {@link #init} has been
     * called; without init it reports a failure, as nothing was set up.
     */
    public static void start(final StartListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                startSuccess = initialized;
                if (listener != null) {
                    listener.onStartComplete(startSuccess,
                            startSuccess ? "success" : "DPSdk.start called before DPSdk.init");
                }
            }
        });
    }

    public static boolean isStartSuccess() {
        return startSuccess;
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }
}
