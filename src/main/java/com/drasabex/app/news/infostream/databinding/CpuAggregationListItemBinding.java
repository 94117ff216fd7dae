/*
 * Inflates or wraps the cpu_aggregation_list_item layout, whose LinearLayout root also serves as
 * the llCpu field, and holds its text item. inflate creates the view and hands it to bind, which
 * looks up text_cpu_item and throws an exception naming that id if it is absent.
 */
package com.drasabex.app.news.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.infostream.R;

public final class CpuAggregationListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind assigns the root itself here rather than searching for a
   * child.
   */
  @NonNull
  public final LinearLayout llCpu;

  @NonNull
  public final TextView textCpuItem;

  private CpuAggregationListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCpu, @NonNull TextView textCpuItem) {
    this.rootView = rootView;
    this.llCpu = llCpu;
    this.textCpuItem = textCpuItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpuAggregationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpuAggregationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cpu_aggregation_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpuAggregationListItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // No lookup is needed because the root fills this role. The cast throws ClassCastException
      // if the root is not a LinearLayout.
      LinearLayout llCpu = (LinearLayout) rootView;

      id = R.id.text_cpu_item;
      TextView textCpuItem = ViewBindings.findChildViewById(rootView, id);
      if (textCpuItem == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llCpu, so both fields hold one
      // view.
      return new CpuAggregationListItemBinding((LinearLayout) rootView, llCpu, textCpuItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
