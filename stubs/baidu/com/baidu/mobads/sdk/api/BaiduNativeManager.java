// Stand-in for the Baidu Mobads SDK (BaiduNativeManager): express ads come from the local server (AdFetch), feed ads answer "no ad".
package com.baidu.mobads.sdk.api;

import localads.AdFetch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeManager {

    static final int NO_AD_CODE = 3040001;
    static final String NO_AD_MSG = "no ad (stand-in)";

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> list);

        void onNativeFail(int code, String msg, ExpressResponse response);

        void onNoAd(int code, String msg, ExpressResponse response);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> list);

        void onNativeFail(int code, String msg, NativeResponse response);

        void onNoAd(int code, String msg, NativeResponse response);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    /** Ads one express request asks the server for. */
    static final int ADS_PER_REQUEST = 3;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context context;

    /**
     * adPlaceId is ignored in this stub, so every manager draws from the same local feed; the real
     * manager uses it to choose the ad placement it requests.
     */
    public BaiduNativeManager(Context context, String adPlaceId) {
        this.context = context;
    }

    /** Asks the local server for feed ads; each answers as a plain express ad, none as "no ad". */
    public void loadExpressAd(RequestParameters parameters, final ExpressAdListener listener) {
        if (listener == null) {
            return;
        }
        AdFetch.fetch(context, "feed", ADS_PER_REQUEST, new AdFetch.Callback() {
            @Override
            public void onAds(List<String> titles) {
                if (titles.isEmpty()) {
                    listener.onNoAd(NO_AD_CODE, NO_AD_MSG, null);
                    return;
                }
                List<ExpressResponse> ads = new ArrayList<>();
                for (String title : titles) {
                    ads.add(new PlainExpressResponse(context, title));
                }
                listener.onNativeLoad(ads);
            }

            @Override
            public void onFail(int code, String msg) {
                listener.onNativeFail(code, msg, null);
            }
        });
    }

    public void loadFeedAd(RequestParameters parameters, final FeedAdListener listener) {
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAd(NO_AD_CODE, NO_AD_MSG, null);
            }
        });
    }
}
