// Stand-in for the Baidu Mobads SDK (IBasicCPUData): one item of the content feed, with only the members the project calls.
package com.baidu.mobads.sdk.api;

import android.view.View;

import org.json.JSONObject;

import java.util.List;

public interface IBasicCPUData {

    /** Callbacks of a registered item; the stand-in sends "IMPRESSION" once and "CLICK" on each tap. */
    interface CpuNativeStatusCB {
        void onAdDownloadWindowShow();

        void onPermissionShow();

        void onPermissionClose();

        void onPrivacyClick();

        void onPrivacyLpClose();

        void onNotifyPerformance(String action);

        void onAdStatusChanged(String pkg, int status);
    }

    String getType();

    String getTitle();

    String getContentClickUrl();

    JSONObject getExtra();

    String getVUrl();

    List<String> getImageUrls();

    List<String> getSmallImageUrls();

    String getIconUrl();

    String getAuthor();

    String getUpdateTime();

    int getPlayCounts();

    int getDuration();

    String getThumbUrl();

    List<Integer> getContentAttributesList();

    String getLabel();

    boolean isNeedDownloadApp();

    String getBrandName();

    String getAppVersion();

    String getAppPermissionUrl();

    String getAppPublisher();

    String getAppPrivacyUrl();

    void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
            CpuNativeStatusCB callback);
}
