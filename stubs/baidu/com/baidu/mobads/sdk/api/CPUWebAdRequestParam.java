// Stand-in for the Baidu Mobads SDK (CPUWebAdRequestParam): the H5 content-page request options the project sets.
package com.baidu.mobads.sdk.api;

public final class CPUWebAdRequestParam {

    private CPUWebAdRequestParam() {
    }

    public static final class Builder {

        /**
         * Setters ignore their arguments here; the SDK's builder stores them for requests.
         */
        public Builder setLpFontSize(CpuLpFontSize size) {
            return this;
        }

        public Builder setLpDarkMode(boolean dark) {
            return this;
        }

        public Builder setCustomUserId(String id) {
            return this;
        }

        public Builder setSubChannelId(String id) {
            return this;
        }

        public Builder addExtra(String key, String value) {
            return this;
        }

        public CPUWebAdRequestParam build() {
            return new CPUWebAdRequestParam();
        }
    }
}
