/*
 * Callback telling a listener whether the network is now available.
 */
package com.drasabex.app.news.infostream.business.helper;

/**
 * 网络状态变化回调 (NetManager)
 */
public interface NetStateListener {
    void onNetStateChanged(boolean available);
}
