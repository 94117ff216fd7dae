// Stand-in for the Baidu Mobads SDK (NativeCPUManager): the content feed. loadAd fetches one page of the channel over
// HTTP from the local replacement server (base = system property "news.server", default http://127.0.0.1:8765):
// GET {base}/cpu/feed?appsid=&channel=&page=&pageSize= -> {"items":[...]}; the listener is called on the main thread.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class NativeCPUManager {

    /**
     * Only onAdLoaded and onAdError are ever called here; the SDK also calls the others, for
     * instance onExitLp when its landing page closes.
     */
    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);

        void onAdError(String msg, int errorCode);

        void onExitLp();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onDisLikeAdClick(int position, String reason);

        void onLpCustomEventCallBack(HashMap<String, Object> data, DataPostBackListener listener);
    }

    /** Only passed through onLpCustomEventCallBack; nothing calls it. */
    public interface DataPostBackListener {
    }

    /** Error code for a failed request or an unreadable answer. */
    static final int ERROR_REQUEST = 1;

    private final Context context;
    private final String appsid;
    private final CPUAdListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CPUAdRequest request;
    private int timeoutMillis = 10000;
    private int pageSize = 10;

    public NativeCPUManager(Context context, String appsid, CPUAdListener listener) {
        this.context = context;
        this.appsid = appsid;
        this.listener = listener;
    }

    public void setRequestParameter(CPUAdRequest request) {
        this.request = request;
    }

    public void setRequestTimeoutMillis(int millis) {
        this.timeoutMillis = millis;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    static String serverBase() {
        String base = System.getProperty("news.server", "http://127.0.0.1:8765");
        return base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
    }

    /** Fetches page {@code page} of channel {@code channelId}; showAd has no effect (the stand-in has no ads). */
    public void loadAd(int page, int channelId, boolean showAd) {
        HttpUrl base = HttpUrl.parse(serverBase() + "/cpu/feed");
        if (base == null) {
            deliverError("bad server address " + serverBase());
            return;
        }
        HttpUrl.Builder url = base.newBuilder()
                .addQueryParameter("appsid", appsid == null ? "" : appsid)
                .addQueryParameter("channel", String.valueOf(channelId))
                .addQueryParameter("page", String.valueOf(page))
                .addQueryParameter("pageSize", String.valueOf(pageSize));
        // Only the sub-channel id is taken from the request object; the SDK sends its other
        // options too.
        if (request != null && request.getSubChannelId() != null) {
            url.addQueryParameter("subChannelId", request.getSubChannelId());
        }
        OkHttpClient client = new OkHttpClient.Builder()
                .callTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .build();
        client.newCall(new Request.Builder().url(url.build()).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        deliverError("HTTP " + response.code());
                        return;
                    }
                    final List<IBasicCPUData> items = parse(body.string());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onAdLoaded(items);
                            }
                        }
                    });
                } catch (Exception e) {
                    deliverError(String.valueOf(e.getMessage()));
                }
            }
        });
    }

    private List<IBasicCPUData> parse(String json) throws Exception {
        JSONArray array = new JSONObject(json).optJSONArray("items");
        List<IBasicCPUData> items = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) {
                    items.add(new CpuFeedItem(context, item));
                }
            }
        }
        return items;
    }

    private void deliverError(final String msg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // Every failure carries the same code 1 here, where the SDK reports distinct
                    // error codes.
                    listener.onAdError(msg, ERROR_REQUEST);
                }
            }
        });
    }
}
