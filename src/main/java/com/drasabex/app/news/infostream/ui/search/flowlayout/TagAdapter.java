package com.drasabex.app.news.infostream.ui.search.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link TagFlowLayout} 的数据适配器：每条数据生成一个标签 View
 */
public abstract class TagAdapter<T> {
    private final List<T> datas;

    public TagAdapter(List<T> datas) {
        this.datas = datas == null ? new ArrayList<>() : datas;
    }

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
