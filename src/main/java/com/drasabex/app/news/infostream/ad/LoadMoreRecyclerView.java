/*
 * RecyclerView that asks a LoadMoreListener for more items when scrolling stops with the last item
 * fully visible. A scroll listener installed in the constructor finds the last completely visible
 * position for linear or staggered layouts and compares it with the item count. The loading flag
 * and loadingItemCount keep one request open until the item count changes, which is how a finished
 * load is detected. Nothing is requested while no listener is set.
 */
package com.drasabex.app.news.infostream.ad;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import loadmore.LoadMoreListener;

public class LoadMoreRecyclerView extends RecyclerView {

    private LoadMoreListener loadMoreListener;
    private boolean loading = false;
    /**
     * Item count recorded when a load was requested; -1 before the first request.
     */
    private int loadingItemCount = -1;

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initScrollListener(context);
    }

    public LoadMoreListener getLoadMoreListener() {
        return loadMoreListener;
    }

    @Override
    public void setLayoutManager(@Nullable RecyclerView.LayoutManager layout) {
        super.setLayoutManager(layout);
        // Re-notifies the adapter after a layout manager change, only when both a layout manager
        // and an adapter are present.
        if (layout != null && this.getAdapter() != null)
            this.getAdapter().onAttachedToRecyclerView(this);
    }

    /**
     * 设置加载更多监听
     */
    public void setLoadMoreListener(LoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    private void initScrollListener(Context c) {
        this.addOnScrollListener(new OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (recyclerView == null || recyclerView.getLayoutManager() == null)
                    return;
                // A load counts as finished once the item count differs from the recorded one: 20
                // items at the request and 30 after appending clears the flag, but if nothing is
                // added the count stays 20 and no further request fires.
                if (loading && recyclerView.getLayoutManager().getItemCount() != loadingItemCount)
                    loading = false;
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading) {
                    LayoutManager layoutManager = recyclerView.getLayoutManager();
                    int lastVisibleItemPosition = -1;
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
                        lastVisibleItemPosition = llm.findLastCompletelyVisibleItemPosition();
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        StaggeredGridLayoutManager sll = (StaggeredGridLayoutManager) layoutManager;
                        // For staggered grids the largest per-span position is used, e.g. spans
                        // reporting [17, 19] give 19.
                        int[] lastVisibleItemPositions = sll.findLastCompletelyVisibleItemPositions(new int[sll.getSpanCount()]);
                        for (int i = 0; i < lastVisibleItemPositions.length; i++) {
                            if (i == 0) {
                                lastVisibleItemPosition = lastVisibleItemPositions[i];
                            }
                            if (lastVisibleItemPositions[i] > lastVisibleItemPosition) {
                                lastVisibleItemPosition = lastVisibleItemPositions[i];
                            }
                        }
                    }
                    // With zero items, -1 equals getItemCount() - 1, so an idle scroll on an empty
                    // list also triggers a request, as does any layout manager type left at -1.
                    if (lastVisibleItemPosition == layoutManager.getItemCount() - 1) {
                        if (loadMoreListener != null) {
                            // The flag and count are set before calling the listener, recording
                            // the count that must change before another request can fire.
                            loading = true;
                            loadingItemCount = layoutManager.getItemCount();
                            loadMoreListener.onLoadMore();
                        }
                    }
                }
            }
        });
    }
}
