// Stand-in for SmartRefreshLayout 1.x: the refresh header contract, only the members the project uses.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    /** The header's view, shown above the content while refreshing. */
    View getView();

    /** Refreshing started. */
    default void onStartAnimator(RefreshLayout layout) {
    }

    /** Refreshing ended; the returned delay (ms) is ignored by the stand-in. */
    default int onFinish(RefreshLayout layout, boolean success) {
        return 0;
    }
}
