// Stand-in for the Baidu Mobads SDK (CPUAdRequest): the content-feed request options the project sets.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

public final class CPUAdRequest {

    private final String customUserId;
    private final String subChannelId;
    private final Map<String, String> extras;

    private CPUAdRequest(Builder builder) {
        customUserId = builder.customUserId;
        subChannelId = builder.subChannelId;
        extras = new HashMap<>(builder.extras);
    }

    String getCustomUserId() {
        return customUserId;
    }

    String getSubChannelId() {
        return subChannelId;
    }

    Map<String, String> getExtras() {
        return extras;
    }

    public static final class Builder {
        private String customUserId;
        private String subChannelId;
        private final Map<String, String> extras = new HashMap<>();

        /**
         * This setter and the landing-page font, dark mode and city setters drop their values in
         * this stub; the real builder keeps them in the request.
         */
        public Builder setDownloadAppConfirmPolicy(int policy) {
            return this;
        }

        public Builder setLpFontSize(CpuLpFontSize size) {
            return this;
        }

        public Builder setLpDarkMode(boolean dark) {
            return this;
        }

        public Builder setCustomUserId(String id) {
            customUserId = id;
            return this;
        }

        public Builder setSubChannelId(String id) {
            subChannelId = id;
            return this;
        }

        public Builder setCityIfLocalChannel(String city) {
            return this;
        }

        public Builder addExtra(String key, String value) {
            extras.put(key, value);
            return this;
        }

        public CPUAdRequest build() {
            return new CPUAdRequest(this);
        }
    }
}
