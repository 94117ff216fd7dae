// Stand-in for the Baidu Mobads SDK (ExpressInterstitialAd): load() answers "no ad" on the main thread; nothing is shown.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ExpressInterstitialAd {

    private ExpressInterstitialListener listener;

    /**
     * Context and placement id are dropped here; the SDK requests ads with them.
     */
    public ExpressInterstitialAd(Context context, String adPlaceId) {
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void setRequestParameters(RequestParameters parameters) {
    }

    public void load() {
        final ExpressInterstitialListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onNoAd(BaiduNativeManager.NO_AD_CODE, BaiduNativeManager.NO_AD_MSG);
            }
        });
    }

    public void show(Activity activity) {
    }

    public String getECPMLevel() {
        return "";
    }
}
