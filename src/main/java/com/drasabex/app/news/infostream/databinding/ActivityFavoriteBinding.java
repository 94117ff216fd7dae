/*
 * Holds typed references to the views of the favorites screen, whose root is a LinearLayout
 * holding an empty-state container, a RecyclerView, a TitleBarWhiteDetail, a back TextView and a
 * placeholder view. inflate builds the tree from R.layout.activity_favorite and passes its root to
 * bind. bind looks up the five children in order and throws a NullPointerException naming the
 * first id it cannot find. A returned instance therefore has every field non-null.
 */
package com.drasabex.app.news.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.infostream.R;
import com.drasabex.app.news.infostream.ui.view.TitleBarWhiteDetail;

public final class ActivityFavoriteBinding implements ViewBinding {
  /**
   * Root of the tree; unlike the sibling bindings it is a LinearLayout, and bind casts the passed
   * view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBarWhiteDetail titleBar;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final View viewPlaceholder;

  /**
   * Private; instances are built only by bind after each lookup has returned a view.
   */
  private ActivityFavoriteBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView rv, @NonNull TitleBarWhiteDetail titleBar, @NonNull TextView tvBack,
      @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.rv = rv;
    this.titleBar = titleBar;
    this.tvBack = tvBack;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds the returned root where
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false and then calls addView itself, so a true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoriteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in this order, so with several views absent only the first one, R.id.ll_empty,
      // is reported.
      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBarWhiteDetail titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException, after all five
      // lookups have passed.
      return new ActivityFavoriteBinding((LinearLayout) rootView, llEmpty, rv, titleBar, tvBack,
          viewPlaceholder);
    }
    // For example, if the list and title bar are found but the back text is not, id holds
    // R.id.tv_back, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
