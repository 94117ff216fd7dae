// Shared by the Baidu and Pangle ad stand-ins (stubs/baidu, stubs/pangle): fetches plain ads (titles) from the local replacement server's GET /ads.
package localads;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Asks the local server (system property news.server) for ads on a background thread; answers on the main thread. */
public final class AdFetch {

    public interface Callback {
        void onAds(List<String> titles);

        void onFail(int code, String msg);
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdFetch() {
    }

    public static void fetch(final String kind, final int count, final Callback callback) {
        final String url = System.getProperty("news.server", "http://127.0.0.1:8765") + "/ads?kind=" + kind + "&count=" + count;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> titles = new ArrayList<>();
                String error = null;
                try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                    JSONArray data = new JSONObject(response.body().string()).optJSONArray("data");
                    for (int i = 0; data != null && i < data.length(); i++) {
                        titles.add(data.getJSONObject(i).optString("title"));
                    }
                } catch (Exception e) {
                    error = String.valueOf(e);
                }
                final String failure = error;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (failure != null) {
                            callback.onFail(-1, failure);
                        } else {
                            callback.onAds(titles);
                        }
                    }
                });
            }
        }, "ad-fetch").start();
    }
}
