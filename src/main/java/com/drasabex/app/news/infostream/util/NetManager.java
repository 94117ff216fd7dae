/*
 * Forwards connectivity broadcasts to listeners through one process-wide receiver. register adds
 * the context to the shared listener list when it implements NetStateListener, then registers the
 * single receiver for the connectivity action; unregister removes it and unregisters the receiver.
 * Each broadcast is read into a NetworkState and sent to listeners as a boolean. Android's
 * unregisterReceiver throws if the receiver was never registered with that context, so unregister
 * should follow a matching register.
 */
package com.drasabex.app.news.infostream.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.util.Log;

import com.drasabex.app.news.infostream.business.helper.NetStateListener;

import java.util.ArrayList;
import java.util.List;

public class NetManager extends BroadcastReceiver {
    /**
     * Shared across all contexts because only the holder's single instance is ever used; it is not
     * synchronized, and onReceive is delivered on the main thread for this registerReceiver
     * overload.
     */
    private List<NetStateListener> listeners = new ArrayList<>();

    /**
     * Lazy holder idiom: INSTANCE is built on first getInstance call, with thread-safe class
     * initialization guaranteed by the JVM.
     */
    private static class InstanceHolder {
        private static final NetManager INSTANCE = new NetManager();

        static NetManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 注册广播
     *
     * @param context 上下文
     */
    public static void register(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // The contains check stops a context registered twice from being notified twice per
        // change; a context that is not a listener still gets the receiver registered.
        if (context instanceof NetStateListener && !InstanceHolder.getInstance().listeners.contains(context)) {
            InstanceHolder.getInstance().listeners.add((NetStateListener) context);
        }
        context.registerReceiver(InstanceHolder.getInstance(), filter);
    }


    /**
     * Only NET_NO maps to false; every other state value dispatches true to each listener, in
     * registration order.
     */
    private void dispatchState(NetworkState state) {
        if (state == NetworkState.NET_NO) {
            for (NetStateListener listener : listeners) {
                listener.onNetStateChanged(false);
            }
        } else {
            for (NetStateListener listener : listeners) {
                listener.onNetStateChanged(true);
            }
        }
    }

    public static void unregister(Context context) {
        if (context instanceof NetStateListener) {
            InstanceHolder.getInstance().listeners.remove(context);
        }
        context.unregisterReceiver(InstanceHolder.getInstance());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions that reach this receiver are ignored, so listeners only hear about
        // connectivity changes.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            NetworkState state = NetworkStateReader.read(context);
            Log.i("NetStateChangeReceiver", state.toString());
            dispatchState(state);
        }
    }
}
