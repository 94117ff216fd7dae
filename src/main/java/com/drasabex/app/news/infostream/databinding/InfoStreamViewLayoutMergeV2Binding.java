/*
 * Binds the info_stream_view_layout_merge_v2 layout, which is inflated directly into a parent the
 * caller supplies. The binding exposes its empty-state view, loading view, pull-to-refresh
 * container and top refresh view. inflate requires the parent, adds the layout's views to it and
 * hands the parent to bind. bind checks the four ids in order and throws on the first one that is
 * absent.
 */
package com.drasabex.app.news.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.infostream.R;
import com.drasabex.app.news.infostream.ui.view.LoadingFlashView;
import com.drasabex.app.news.infostream.ui.view.Pull2RefreshFrameLayout;
import com.drasabex.app.news.infostream.ui.view.TopRefreshView;

public final class InfoStreamViewLayoutMergeV2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout infoStreamEmptyView;

  @NonNull
  public final LoadingFlashView loading;

  @NonNull
  public final Pull2RefreshFrameLayout pullRefreshRecyclerView;

  @NonNull
  public final TopRefreshView topRefreshView;

  /**
   * The constructor is private, so instances come only from bind, which checks every field for
   * null before constructing.
   */
  private InfoStreamViewLayoutMergeV2Binding(@NonNull View rootView,
      @NonNull LinearLayout infoStreamEmptyView, @NonNull LoadingFlashView loading,
      @NonNull Pull2RefreshFrameLayout pullRefreshRecyclerView,
      @NonNull TopRefreshView topRefreshView) {
    this.rootView = rootView;
    this.infoStreamEmptyView = infoStreamEmptyView;
    this.loading = loading;
    this.pullRefreshRecyclerView = pullRefreshRecyclerView;
    this.topRefreshView = topRefreshView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoStreamViewLayoutMergeV2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // After this call the parent holds the layout's views, so a second inflate into the same
    // parent adds another set of them.
    inflater.inflate(R.layout.info_stream_view_layout_merge_v2, parent);
    return bind(parent);
  }

  @NonNull
  public static InfoStreamViewLayoutMergeV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookup order is empty view, loading, refresh container, top refresh view. The error names
    // only the first missing one, so a layout lacking both loading and top_refresh_view reports
    // loading.
    missingId: {
      id = R.id.info_stream_empty_view;
      LinearLayout infoStreamEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (infoStreamEmptyView == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingFlashView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.pull_refresh_recycler_view;
      Pull2RefreshFrameLayout pullRefreshRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshRecyclerView == null) {
        break missingId;
      }

      id = R.id.top_refresh_view;
      TopRefreshView topRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (topRefreshView == null) {
        break missingId;
      }

      return new InfoStreamViewLayoutMergeV2Binding(rootView, infoStreamEmptyView, loading,
          pullRefreshRecyclerView, topRefreshView);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
