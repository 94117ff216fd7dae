/*
 * Single-method interface, so Kotlin callers can pass a lambda for it.
 */
package loadmore;

/**
 * 列表滑到底部时加载更多 (LoadMoreRecyclerView).
 */
public interface LoadMoreListener {
    void onLoadMore();
}
