// Stand-in for the Baidu Mobads SDK (BDDialogParams) that lets the project's code run; it shows no dialog.
package com.baidu.mobads.sdk.api;

public final class BDDialogParams {

    private BDDialogParams() {
    }

    public static final class Builder {

        public Builder setDlDialogType(int type) {
            return this;
        }

        public Builder setDlDialogAnimStyle(int style) {
            return this;
        }

        public BDDialogParams build() {
            return new BDDialogParams();
        }
    }
}
