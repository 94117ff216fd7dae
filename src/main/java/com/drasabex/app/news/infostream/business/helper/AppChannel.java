package com.drasabex.app.news.infostream.business.helper;

import com.drasabex.app.news.infostream.app.config.ContextHolder;
import com.drasabex.app.news.infostream.app.config.SPUtils;

import j0.a;

public class AppChannel {

    public static String getChannel() {
        String channel = SPUtils.getInstance().getString("MRKW_UMENG_CHANNEL");
        if (channel == null || channel.isEmpty()) {
            channel = a.b(ContextHolder.INSTANCE.getContext());
            if (channel.isEmpty()) channel = "oppo";
        }
        // Matching is by substring, so any value containing one of these five names is kept; every
        // other value, the stored one included, becomes "ziranliang".
        if (!channel.contains("oppo") && !channel.contains("xiaomi") && !channel.contains("vivo")
            && !channel.contains("huawei") && !channel.contains("honor")) {
            channel = "ziranliang";
        }
        return channel;
    }
}
