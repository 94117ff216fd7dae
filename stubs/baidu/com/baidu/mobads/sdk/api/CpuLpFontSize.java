// Stand-in for the Baidu Mobads SDK (CpuLpFontSize): landing-page font sizes; values are the codes the app stores as "fontsize".
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    SMALL("sml"),
    REGULAR("reg"),
    LARGE("lrg"),
    EXTRA_LARGE("xlg"),
    XX_LARGE("xxl");

    private final String value;

    CpuLpFontSize(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
