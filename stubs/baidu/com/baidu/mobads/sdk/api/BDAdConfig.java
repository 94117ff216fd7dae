// Stand-in for the Baidu Mobads SDK (BDAdConfig) that lets the project's code run; it loads no ads.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public final class BDAdConfig {

    private BDAdConfig() {
    }

    /** Nothing to start in the stand-in. */
    public void init() {
    }

    public static final class Builder {

        public Builder setAppsid(String appsid) {
            return this;
        }

        public Builder setDialogParams(BDDialogParams params) {
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig();
        }
    }
}
