// Stand-in for the Pangle (穿山甲/GroMore) ad SDK (TTAdDislike): the dislike callback the project implements.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
