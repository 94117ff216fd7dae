/*
 * Wraps the activity_channel_sort layout, whose root holds one required DragGridView. inflate
 * builds the tree and hands it to bind. bind looks the grid up by id and throws
 * NullPointerException naming that id if it is absent.
 */
package com.drasabex.app.news.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.infostream.R;
import com.drasabex.app.news.infostream.ui.view.drag.DragGridView;

public final class ActivityChannelSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DragGridView dragGridView;

  private ActivityChannelSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull DragGridView dragGridView) {
    this.rootView = rootView;
    this.dragGridView = dragGridView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChannelSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChannelSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root. When attachToParent is
    // set, the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.activity_channel_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChannelSortBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.drag_grid_view;
      // findChildViewById searches the children of rootView for drag_grid_view. A null result
      // leaves the block with id still set for the error message.
      DragGridView dragGridView = ViewBindings.findChildViewById(rootView, id);
      if (dragGridView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after the child lookup, so a wrong root
      // type surfaces only once the grid has been found.
      return new ActivityChannelSortBinding((ConstraintLayout) rootView, dragGridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
