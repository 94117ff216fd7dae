/*
 * Stops shared video playback when a RecyclerView row holding the player scrolls off screen. On
 * each detach it finds the row's player, checks whether it carries the URL of the globally current
 * player, and releases all videos only if so and that player is not full screen; attach events do
 * nothing.
 */
package com.drasabex.app.news.infostream.util;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.drasabex.app.news.infostream.R;
import com.drasabex.app.news.infostream.util.LogUtils;

public class CustomRecyclerOnChildAttachStateListener implements RecyclerView.OnChildAttachStateChangeListener {
    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {

    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        try {
            Jzvd player = view.findViewById(R.id.jz_video);
            if (null != player) {
                if (Jzvd.CURRENT_JZVD != null && player.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        } catch (Exception exception) {
            // Any exception, such as a NullPointerException from a player without a data source,
            // is logged and swallowed so the detach callback never breaks scrolling.
            LogUtils.log("CustomRecyclerOnChildAttachStateListener error = " + exception.getMessage());
        }
    }
}
