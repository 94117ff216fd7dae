// Shared by the stand-ins that show what the local replacement server gives: the Baidu and Pangle ad stand-ins
// (stubs/baidu, stubs/pangle: plain ads, GET /ads) and the Pangle content stand-in (stubs/pangle-dp: videos, GET /dp/draw).
package localads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks the local server (system property news.server, else baseUrl of the app's assets/config.json) on a
 * background thread; answers on the main thread.
 */
public final class AdFetch {

    public interface Callback {
        void onAds(List<String> titles);

        void onFail(int code, String msg);
    }

    public interface DataCallback {
        void onData(List<JSONObject> data);

        void onFail(int code, String msg);
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdFetch() {
    }

    /** The titles of the next {@code count} ads of that kind. */
    public static void fetch(Context context, String kind, int count, final Callback callback) {
        fetch(context, "/ads?kind=" + kind + "&count=" + count, new DataCallback() {
            @Override
            public void onData(List<JSONObject> data) {
                List<String> titles = new ArrayList<>();
                for (JSONObject item : data) {
                    titles.add(item.optString("title"));
                }
                callback.onAds(titles);
            }

            @Override
            public void onFail(int code, String msg) {
                callback.onFail(code, msg);
            }
        });
    }

    /** GET {base}{path}: the items of the answer's "data" array. */
    public static void fetch(final Context context, final String path, final DataCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<JSONObject> items = new ArrayList<>();
                String error = null;
                try (Response response = CLIENT.newCall(new Request.Builder().url(base(context) + path).build()).execute()) {
                    JSONArray data = new JSONObject(response.body().string()).optJSONArray("data");
                    for (int i = 0; data != null && i < data.length(); i++) {
                        items.add(data.getJSONObject(i));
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
                            callback.onData(items);
                        }
                    }
                });
            }
        }, "ad-fetch").start();
    }

    private static String base(Context context) throws Exception {
        String base = System.getProperty("news.server");
        if (base == null || base.isEmpty()) {
            try (InputStream in = context.getAssets().open("config.json")) {
                base = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getString("baseUrl");
            }
        }
        return base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
    }
}
