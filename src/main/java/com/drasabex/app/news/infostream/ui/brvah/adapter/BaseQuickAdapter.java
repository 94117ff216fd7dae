/*
 * Base RecyclerView adapter whose rows are an optional single header row, then the data items,
 * then an optional load-more footer. Subclasses supply item holders and binding. This class builds
 * the header and footer holders and wires item clicks. Adapter positions map to data indices by
 * subtracting the header count. When the footer is bound in the default state, it posts one
 * request for the next page and stays loading until loadMoreComplete, setNewData or resetState
 * returns it to default, or loadMoreEnd stops it.
 */
package com.drasabex.app.news.infostream.ui.brvah.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasabex.app.news.infostream.ui.brvah.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter of the in-tree adapter framework: data list, one header container, a load-more
 * footer (loading / end states) and item clicks.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * Reserved view types for the header and footer rows; subclass item types must use other
     * values.
     */
    public static final int HEADER_VIEW = 0x00000111;
    public static final int LOADING_VIEW = 0x00000222;

    /**
     * DEFAULT asks for a page when the footer is bound, LOADING waits for the reply, and END shows
     * the end text and asks nothing.
     */
    private static final int STATE_DEFAULT = 1;
    private static final int STATE_LOADING = 2;
    private static final int STATE_END = 3;

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
    }

    protected List<T> mData;
    private LinearLayout mHeaderLayout;
    private RequestLoadMoreListener mRequestLoadMoreListener;
    private OnItemClickListener mOnItemClickListener;
    private boolean mLoadMoreEnable = false;
    private boolean mStateEnabled = true;
    private boolean mUseEmpty = false;
    private int mLoadMoreState = STATE_DEFAULT;

    public BaseQuickAdapter(List<T> data) {
        // A null list becomes a new empty list. Any other list is kept as is, so this adapter and
        // the caller share one list.
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract K onCreateDefViewHolder(ViewGroup parent, int viewType);

    protected abstract void convert(K helper, T item);

    /**
     * The default gives every item type 0, the RecyclerView.Adapter default.
     */
    protected int getDefItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public List<T> getData() {
        return mData;
    }

    /**
     * Takes a data index, not an adapter position; out of range gives null.
     */
    public T getItem(int position) {
        if (position >= 0 && position < mData.size()) return mData.get(position);
        return null;
    }

    public void setNewData(List<T> data) {
        // Unlike the constructor, this copies the list. It also puts the footer back to DEFAULT,
        // so a list that had reached its end can load again.
        this.mData = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
        mLoadMoreState = STATE_DEFAULT;
        notifyDataSetChanged();
    }

    /** Empties the list (the adapter keeps the same list object). */
    public void clearData() {
        // With empty data the footer count drops to 0, so the footer disappears too.
        mData.clear();
        notifyDataSetChanged();
    }

    public void remove(int position) {
        if (position < 0 || position >= mData.size()) return;
        // The footer count is taken before the removal. Removing the last item hides the footer,
        // whose slot must also be reported as removed. E.g. header plus one item: the item at 1
        // goes, then the footer, now at 1+0 = 1.
        int footerBefore = getLoadMoreViewCount();
        mData.remove(position);
        notifyItemRemoved(position + getHeaderLayoutCount());
        if (footerBefore > getLoadMoreViewCount()) {
            notifyItemRemoved(getHeaderLayoutCount() + mData.size());
        }
    }

    public void setUseEmpty(boolean useEmpty) {
        this.mUseEmpty = useEmpty;
    }

    public void addHeaderView(View header) {
        // A single vertical LinearLayout holds every header, so all headers share the one row at
        // position 0.
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (header.getParent() instanceof ViewGroup) {
            ((ViewGroup) header.getParent()).removeView(header);
        }
        mHeaderLayout.addView(header);
        // Adding the first header shifts every position by one, hence a full refresh.
        notifyDataSetChanged();
    }

    public int getHeaderLayoutCount() {
        // 0 or 1: all headers share one row, and an empty container gives none.
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        this.mRequestLoadMoreListener = listener;
        this.mLoadMoreEnable = true;
        // Starting in DEFAULT means the footer asks for a page the next time it is bound.
        this.mLoadMoreState = STATE_DEFAULT;
    }

    public void setEnableLoadMore(boolean enable) {
        this.mLoadMoreEnable = enable;
        notifyDataSetChanged();
    }

    /** A page came: the footer may ask for the next one. */
    public void loadMoreComplete() {
        mLoadMoreState = STATE_DEFAULT;
        notifyDataSetChanged();
    }

    /** Nothing more to load: the footer says so and asks no more. */
    public void loadMoreEnd() {
        mLoadMoreState = STATE_END;
        notifyDataSetChanged();
    }

    /** Turns the footer (load-more state) on or off. */
    public void setStateEnabled(boolean enabled) {
        this.mStateEnabled = enabled;
        notifyDataSetChanged();
    }

    /** Back to the first state: the footer may ask for a page again. */
    public void resetState() {
        // No notify is sent; the new state takes effect when the footer is next bound.
        mLoadMoreState = STATE_DEFAULT;
    }

    private int getLoadMoreViewCount() {
        // The footer exists only when all four conditions hold. An empty list never shows one, so
        // the first page must be loaded some other way.
        if (!mStateEnabled || !mLoadMoreEnable || mRequestLoadMoreListener == null || mData.isEmpty()) return 0;
        return 1;
    }

    @Override
    public int getItemCount() {
        // E.g. one header, 10 items and the footer on give 12 rows, with the footer at 11.
        return getHeaderLayoutCount() + mData.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        int header = getHeaderLayoutCount();
        if (position < header) return HEADER_VIEW;
        int adjPosition = position - header;
        // E.g. with a header, position 1 is item 0.
        if (adjPosition < mData.size()) return getDefItemViewType(adjPosition);
        return LOADING_VIEW;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER_VIEW) {
            // The same header layout serves every header holder. It is detached from an earlier
            // holder first, since a view can have only one parent.
            if (mHeaderLayout.getParent() instanceof ViewGroup) {
                ((ViewGroup) mHeaderLayout.getParent()).removeView(mHeaderLayout);
            }
            return (K) new BaseViewHolder(mHeaderLayout);
        }
        if (viewType == LOADING_VIEW) {
            TextView footer = new TextView(parent.getContext());
            footer.setGravity(Gravity.CENTER);
            // 12 dp converted to pixels by screen density, e.g. 36 px at density 3.
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            footer.setPadding(pad, pad, pad, pad);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return (K) new BaseViewHolder(footer);
        }
        final K holder = onCreateDefViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(v -> {
            // Read at click time, so inserts and removals are followed. NO_POSITION, the header or
            // the footer yields an index outside the data and is ignored.
            int position = holder.getAdapterPosition() - getHeaderLayoutCount();
            if (position < 0 || position >= mData.size()) return;
            onItemClicked(holder, v, position);
        });
        return holder;
    }

    /** An item row was tapped: the listener if one is set. */
    protected void onItemClicked(K holder, View view, int position) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(this, view, position);
        }
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int viewType = holder.getItemViewType();
        // The header row shows the header layout itself; nothing to bind.
        if (viewType == HEADER_VIEW) return;
        if (viewType == LOADING_VIEW) {
            TextView footer = (TextView) holder.itemView;
            if (mLoadMoreState == STATE_END) {
                footer.setText("没有更多了");
            } else {
                footer.setText("加载中...");
                // Switching to LOADING at once keeps rebinds during the wait from asking again.
                if (mLoadMoreState == STATE_DEFAULT) {
                    mLoadMoreState = STATE_LOADING;
                    final RequestLoadMoreListener listener = mRequestLoadMoreListener;
                    // Posted so the listener runs after the current layout pass, since changing
                    // adapter data during a layout is not allowed. The listener is captured at
                    // bind time.
                    footer.post(() -> {
                        if (listener != null) listener.onLoadMoreRequested();
                    });
                }
            }
            return;
        }
        // The adapter position minus the header count gives the data index.
        convert(holder, mData.get(position - getHeaderLayoutCount()));
    }
}
