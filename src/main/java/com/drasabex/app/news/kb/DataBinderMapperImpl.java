/*
 * Maps this module's data-binding layouts to their generated binding classes for the data-binding
 * runtime. A layout resource id is first turned into a local index through layoutIndices, then the
 * view's tag chooses the binding; only activity_tab_v2 is known here. collectDependencies lists
 * other modules' mappers so their layouts resolve as well, while the two lookup holders translate
 * tags to layout ids and BR ids to names.
 */
package com.drasabex.app.news.kb;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drasabex.app.news.kb.databinding.ActivityTabV2BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 is
     * read as "not a layout of this module".
     */
    private static final int LAYOUT_ACTIVITYTABV2 = 1;

    private static final SparseIntArray layoutIndices = new SparseIntArray(1);

    static {
        layoutIndices.put(com.drasabex.app.news.kb.R.layout.activity_tab_v2, LAYOUT_ACTIVITYTABV2);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list is sized for exactly the six mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.drasabex.app.news.infostream.DataBinderMapperImpl());
        result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
        result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
        result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
        result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: a layout id from another module yields 0, so the tag is never read and the
        // method returns null.
        int localizedLayoutId = layoutIndices.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYTABV2: {
                    // The tag holds the layout path plus a configuration suffix; any other tag for
                    // this layout is rejected with an exception instead of falling back.
                    if ("layout/activity_tab_v2_0".equals(tag)) {
                        return new ActivityTabV2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_tab_v2 is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // After the null or empty check this variant only validates the first view's tag and then
        // returns null, because no case builds a multi-root binding.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIndices.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null or unknown tags give 0, the same not-found value used for layout indices.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids other than 0, 1 and 2 return null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    private static class InnerBrLookup {
        /**
         * Index 0, "_all", is the data-binding id meaning every bindable property; 1 and 2 are
         * variable names available to layouts.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(3);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "details");
            sKeys.put(2, "vm");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

        static {
            sKeys.put("layout/activity_tab_v2_0", com.drasabex.app.news.kb.R.layout.activity_tab_v2);
        }
    }
}
