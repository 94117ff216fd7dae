/*
 * Reads the install channel from the application's manifest meta-data, giving an empty string when
 * the package is not found, there is no meta-data bundle or the key is absent.
 */
package com.drasabex.app.news.infostream.business.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 安装渠道（原始值）：清单 application 下的 meta-data "UMENG_CHANNEL"；没有时为空串
 */
public class InstallChannel {

    public static final String META_KEY = "UMENG_CHANNEL";

    public static String read(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null) {
                Object value = meta.get(META_KEY);
                if (value != null) {
                    // String.valueOf keeps a non-string meta-data value, such as a number, usable
                    // as text.
                    return String.valueOf(value);
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return "";
    }
}
