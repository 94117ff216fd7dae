/*
 * Binds the info_stream_pulltorefresh_recyclerview layout, inflated straight into a parent that
 * then serves as the binding root. The binding exposes the list, the refresh-count hint and an
 * included loading-animation binding. bind searches the root for each required child in turn. It
 * throws with the resource name of the first missing id.
 */
package com.drasabex.app.news.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.infostream.R;
import com.drasabex.app.news.infostream.ui.view.TipParentLayout;

public final class InfoStreamPulltorefreshRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TipParentLayout refreshCountHint;

  @NonNull
  public final LoadingLottieBinding refreshing;

  private InfoStreamPulltorefreshRecyclerviewBinding(@NonNull View rootView,
      @NonNull RecyclerView list, @NonNull TipParentLayout refreshCountHint,
      @NonNull LoadingLottieBinding refreshing) {
    this.rootView = rootView;
    this.list = list;
    this.refreshCountHint = refreshCountHint;
    this.refreshing = refreshing;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoStreamPulltorefreshRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's views are attached to it directly. A null parent
    // fails here with a plain "parent" message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, so bind is given parent and finds
    // them among its children.
    inflater.inflate(R.layout.info_stream_pulltorefresh_recyclerview, parent);
    return bind(parent);
  }

  @NonNull
  public static InfoStreamPulltorefreshRecyclerviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id first, so when a child is missing, the break leaves id pointing at that
    // child for the error message.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.refresh_count_hint;
      TipParentLayout refreshCountHint = ViewBindings.findChildViewById(rootView, id);
      if (refreshCountHint == null) {
        break missingId;
      }

      id = R.id.refreshing;
      View refreshing = ViewBindings.findChildViewById(rootView, id);
      if (refreshing == null) {
        break missingId;
      }
      // refreshing is an included layout, so it is wrapped in its own LoadingLottieBinding.
      LoadingLottieBinding binding_refreshing = LoadingLottieBinding.bind(refreshing);

      return new InfoStreamPulltorefreshRecyclerviewBinding(rootView, list, refreshCountHint,
          binding_refreshing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
