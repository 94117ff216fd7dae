/*
 * Kinds of current connection that NetworkStateReader reports, with NET_NO for none.
 */
package com.drasabex.app.news.infostream.util;

/**
 * 当前网络类型
 */
public enum NetworkState {
    NET_NO, NET_WIFI, NET_MOBILE, NET_OTHER
}
