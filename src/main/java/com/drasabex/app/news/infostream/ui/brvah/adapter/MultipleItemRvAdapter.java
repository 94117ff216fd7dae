/*
 * Renders list rows through providers chosen by view type: getDefItemViewType asks the subclass
 * for each item's type, onCreateDefViewHolder inflates that type's provider layout, convert binds
 * the row through the provider, and clicks reach the provider unless an item click listener is
 * set. Subclasses must call finishInitialize in their constructor, because mProviderDelegate stays
 * null until then.
 */
package com.drasabex.app.news.infostream.ui.brvah.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import com.drasabex.app.news.infostream.ui.brvah.base.BaseViewHolder;

import java.util.List;

/**
 * Adapter whose rows come from providers: getItemType picks the view type of an item, the
 * provider registered for it (registerItemProviders) inflates, binds and handles its click.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {

    protected ProviderDelegate mProviderDelegate;

    public MultipleItemRvAdapter(List<T> data) {
        super(data);
    }

    /** Call from the subclass' constructor, after its fields are set. */
    protected void finishInitialize() {
        // The delegate is created before registerItemProviders runs, so the subclass' registration
        // can reach it.
        mProviderDelegate = new ProviderDelegate();
        registerItemProviders();
    }

    protected abstract int getItemType(T t);

    public abstract void registerItemProviders();

    @Override
    protected int getDefItemViewType(int position) {
        T item = mData.get(position);
        // A null item gets type -255, so it gets a blank row unless a provider is registered under
        // that type.
        return item != null ? getItemType(item) : -255;
    }

    @Override
    protected V onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseItemProvider provider = mProviderDelegate.getItemProviders().get(viewType);
        View view;
        // A type without a provider still needs a holder, so an empty Space keeps the row blank
        // instead of failing.
        if (provider == null) {
            view = new Space(parent.getContext());
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(provider.layout(), parent, false);
        }
        return (V) new BaseViewHolder(view);
    }

    @Override
    protected void convert(V helper, T item) {
        BaseItemProvider provider = mProviderDelegate.getItemProviders().get(helper.getItemViewType());
        if (provider == null) return;
        provider.mContext = helper.itemView.getContext();
        provider.mData = mData;
        // Providers get the data index, so with one header, layout position 3 becomes 2.
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        provider.convert(helper, item, position);
    }

    @Override
    protected void onItemClicked(V holder, View view, int position) {
        // A listener set on the adapter takes over, and the provider's onClick is then skipped.
        if (getOnItemClickListener() != null) {
            super.onItemClicked(holder, view, position);
            return;
        }
        BaseItemProvider provider = mProviderDelegate.getItemProviders().get(holder.getItemViewType());
        if (provider != null) {
            provider.onClick(holder, mData.get(position), position);
        }
    }
}
