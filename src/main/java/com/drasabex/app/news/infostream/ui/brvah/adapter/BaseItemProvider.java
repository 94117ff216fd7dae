package com.drasabex.app.news.infostream.ui.brvah.adapter;

import android.content.Context;

import com.drasabex.app.news.infostream.ui.brvah.base.BaseViewHolder;

import java.util.List;

/**
 * One row type of a {@link MultipleItemRvAdapter}: its view type, layout, binding and click.
 */
public abstract class BaseItemProvider<T, V extends BaseViewHolder> {

    /** Set by the adapter before convert. */
    public Context mContext;
    public List<T> mData;

    public abstract int viewType();

    public abstract int layout();

    public abstract void convert(V helper, T data, int position);

    public void onClick(V helper, T data, int position) {
    }

    public boolean onLongClick(V helper, T data, int position) {
        return false;
    }
}
