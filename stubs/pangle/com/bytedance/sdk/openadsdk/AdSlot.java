// Stand-in for the Pangle (穿山甲/GroMore) ad SDK (AdSlot): the request options the project sets; only the ad count is used.
package com.bytedance.sdk.openadsdk;

public final class AdSlot {

    final int adCount;

    private AdSlot(int adCount) {
        this.adCount = adCount;
    }

    public static final class Builder {

        private int adCount = 1;

        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            return this;
        }

        public Builder setAdCount(int count) {
            adCount = count;
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(adCount);
        }
    }
}
