/*
 * Resolves a channel string from a stored preference, else from InstallChannel.read, else "oppo",
 * then replaces any value containing none of oppo, xiaomi, vivo, huawei or honor with
 * "ziranliang".
 */
package com.drasabex.app.news.infostream.business.helper;

import com.drasabex.app.news.infostream.app.config.ContextHolder;
import com.drasabex.app.news.infostream.app.config.SPUtils;

public class AppChannel {

    public static String getChannel() {
        String channel = SPUtils.getInstance().getString("MRKW_UMENG_CHANNEL");
        if (channel == null || channel.isEmpty()) {
            channel = InstallChannel.read(ContextHolder.INSTANCE.getContext());
            if (channel.isEmpty()) channel = "oppo";
        }
        // Matching is by substring, so a value such as "oppo_store" is returned unchanged.
        if (!channel.contains("oppo") && !channel.contains("xiaomi") && !channel.contains("vivo")
            && !channel.contains("huawei") && !channel.contains("honor")) {
            channel = "ziranliang";
        }
        return channel;
    }

    /** Same as {@link #getChannel()} (the name ChannelHelper callers use). */
    public static String channel() {
        return getChannel();
    }
}
