// Stand-in for the Pangle (穿山甲/GroMore) ad SDK (TTAdNative): template ads come from the local server (AdFetch), full-screen videos answer "no ad".
package com.bytedance.sdk.openadsdk;

import localads.AdFetch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {

    static final int NO_AD_CODE = 20001;
    static final String NO_AD_MSG = "no ad (stand-in)";

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadNativeExpressAd(AdSlot slot, final NativeExpressAdListener listener) {
        load("feed", slot, listener);
    }

    public void loadBannerExpressAd(AdSlot slot, final NativeExpressAdListener listener) {
        load("banner", slot, listener);
    }

    public void loadFullScreenVideoAd(AdSlot slot, final FullScreenVideoAdListener listener) {
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(NO_AD_CODE, NO_AD_MSG);
            }
        });
    }

    /** Asks the local server for slot.adCount ads of that kind; each answers as a plain template ad, none as "no ad". */
    private void load(String kind, AdSlot slot, final NativeExpressAdListener listener) {
        if (listener == null) {
            return;
        }
        // Only the kind and the ad count reach this request, so every feed or banner slot draws
        // from one shared pool per kind; the real SDK requests ads for the slot's code id.
        AdFetch.fetch(context, kind, slot.adCount, new AdFetch.Callback() {
            @Override
            public void onAds(List<String> titles) {
                if (titles.isEmpty()) {
                    listener.onError(NO_AD_CODE, NO_AD_MSG);
                    return;
                }
                List<TTNativeExpressAd> ads = new ArrayList<>();
                for (String title : titles) {
                    ads.add(new PlainExpressAd(context, title));
                }
                listener.onNativeExpressAdLoad(ads);
            }

            @Override
            public void onFail(int code, String msg) {
                listener.onError(code, msg);
            }
        });
    }
}
