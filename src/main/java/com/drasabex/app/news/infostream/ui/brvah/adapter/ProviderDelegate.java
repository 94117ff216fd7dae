package com.drasabex.app.news.infostream.ui.brvah.adapter;

import android.util.SparseArray;

/**
 * Holds the row providers of an adapter, keyed by their view type (the last one registered wins).
 */
@SuppressWarnings("rawtypes")
public class ProviderDelegate {

    private final SparseArray<BaseItemProvider> mItemProviders = new SparseArray<>();

    public void registerProvider(BaseItemProvider provider) {
        if (provider == null) return;
        mItemProviders.put(provider.viewType(), provider);
    }

    public SparseArray<BaseItemProvider> getItemProviders() {
        return mItemProviders;
    }
}
