// Stand-in for the Baidu Mobads SDK: a content-feed item built from one entry of the local server's /cpu/feed answer.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class CpuFeedItem implements IBasicCPUData {

    private final Context context;
    private final JSONObject json;
    private final List<String> images;

    CpuFeedItem(Context context, JSONObject json) {
        this.context = context;
        this.json = json;
        List<String> list = new ArrayList<>();
        JSONArray array = json.optJSONArray("images");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i));
            }
        }
        this.images = Collections.unmodifiableList(list);
    }

    private String str(String key) {
        return json.isNull(key) ? null : json.optString(key, null);
    }

    @Override
    public String getType() {
        return json.optString("type", "news");
    }

    @Override
    public String getTitle() {
        return str("title");
    }

    @Override
    public String getContentClickUrl() {
        return json.optString("url", "");
    }

    @Override
    public JSONObject getExtra() {
        JSONObject extra = json.optJSONObject("extra");
        return extra == null ? new JSONObject() : extra;
    }

    @Override
    public String getVUrl() {
        return str("vUrl");
    }

    @Override
    public List<String> getImageUrls() {
        return images;
    }

    @Override
    public List<String> getSmallImageUrls() {
        return images;
    }

    @Override
    public String getIconUrl() {
        return str("avatar");
    }

    @Override
    public String getAuthor() {
        return str("author");
    }

    @Override
    public String getUpdateTime() {
        return str("updateTime");
    }

    @Override
    public int getPlayCounts() {
        return json.optInt("playCounts", 0);
    }

    @Override
    public int getDuration() {
        return json.optInt("duration", 0);
    }

    @Override
    public String getThumbUrl() {
        return str("thumbUrl");
    }

    @Override
    public List<Integer> getContentAttributesList() {
        return Collections.emptyList();
    }

    @Override
    public String getLabel() {
        return str("label");
    }

    @Override
    public boolean isNeedDownloadApp() {
        // Always false here, whatever the server sends; in the SDK the answer depends on whether
        // the item is an app download.
        return false;
    }

    /**
     * These app details are always null here; the SDK fills them for download items.
     */
    @Override
    public String getBrandName() {
        return null;
    }

    @Override
    public String getAppVersion() {
        return null;
    }

    @Override
    public String getAppPermissionUrl() {
        return null;
    }

    @Override
    public String getAppPublisher() {
        return null;
    }

    @Override
    public String getAppPrivacyUrl() {
        return null;
    }

    /**
     * Reports "IMPRESSION" now and "CLICK" on each tap of a click view; a tap then opens the item's
     * url as the SDK's landing page would: an ACTION_VIEW intent kept inside the app's own package,
     * with the url also as the extra "url". Nothing opens if the app declares no such activity.
     */
    @Override
    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
            final CpuNativeStatusCB callback) {
        if (callback != null) {
            callback.onNotifyPerformance("IMPRESSION");
        }
        if (clickViews == null) {
            return;
        }
        for (View view : clickViews) {
            if (view == null) {
                continue;
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onNotifyPerformance("CLICK");
                    }
                    openLandingPage(v.getContext());
                }
            });
        }
    }

    private void openLandingPage(Context viewContext) {
        String url = getContentClickUrl();
        if (url.isEmpty()) {
            return;
        }
        Context ctx = viewContext != null ? viewContext : context;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .setPackage(ctx.getPackageName())
                .putExtra("url", url);
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            ctx.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // The app declares no page for this url.
        }
    }
}
