/*
 * Maps three layout resource IDs to their generated data binding classes. getDataBinder turns a
 * resource ID into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the view's tag
 * against the expected layout tag, and builds the matching binding. getLayoutId and
 * convertBrIdToString answer reverse lookups from the nested tables. collectDependencies returns
 * library mappers so the framework can also consult them for layouts this mapper does not know.
 */
package com.drasabex.app.news.infostream;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drasabex.app.news.infostream.databinding.ActivityChildModeBindingImpl;
import com.drasabex.app.news.infostream.databinding.ActivityCommonWebBindingImpl;
import com.drasabex.app.news.infostream.databinding.FragmentVideoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYCHILDMODE = 1;
  private static final int LAYOUT_ACTIVITYCOMMONWEB = 2;
  private static final int LAYOUT_FRAGMENTVIDEO = 3;
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_child_mode, LAYOUT_ACTIVITYCHILDMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_web, LAYOUT_ACTIVITYCOMMONWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so the local constants start at 1; a layout
    // ID not among the three yields 0, skips the switch and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view from one of these layouts must carry its tag; a null tag throws instead of
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHILDMODE: {
          // Only this exact tag string is accepted; any other tag on a known layout throws
          // IllegalArgumentException quoting the received tag.
          if ("layout/activity_child_mode_0".equals(tag)) {
            return new ActivityChildModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_child_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONWEB: {
          if ("layout/activity_common_web_0".equals(tag)) {
            return new ActivityCommonWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEO: {
          if ("layout/fragment_video_0".equals(tag)) {
            return new FragmentVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so after the tag check this overload returns null for every
      // layout.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A missing tag gives 0, the same value used when the tag is null.
    Integer tmpVal = LayoutIds.layoutIdByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an ID not in the table.
    String tmpVal = BrIds.brNameById.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity matches the five mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  private static class BrIds {
    /**
     * ID 0 maps to "_all" and ID 1 to "details".
     */
    static final SparseArray<String> brNameById = new SparseArray<String>(2);

    static {
      brNameById.put(0, "_all");
      brNameById.put(1, "details");
    }
  }

  private static class LayoutIds {
    static final HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(3);

    static {
      layoutIdByTag.put("layout/activity_child_mode_0", com.drasabex.app.news.infostream.R.layout.activity_child_mode);
      layoutIdByTag.put("layout/activity_common_web_0", com.drasabex.app.news.infostream.R.layout.activity_common_web);
      layoutIdByTag.put("layout/fragment_video_0", com.drasabex.app.news.infostream.R.layout.fragment_video);
    }
  }
}
