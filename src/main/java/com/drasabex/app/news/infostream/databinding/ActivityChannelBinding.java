/*
 * Holds typed references to the views of the activity_channel layout, so callers don't repeat
 * lookups. Either inflate overload builds the tree and passes its root to bind. bind finds each
 * required child by id and builds the instance. Callers then use getRoot for the view to display
 * and the public fields for its children.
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

public final class ActivityChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityChannel;

  @NonNull
  public final RecyclerView rlView;

  @NonNull
  public final TitleBarWhiteDetail titleBar;

  @NonNull
  public final TextView tvAllChannels;

  @NonNull
  public final TextView tvSortFinished;

  @NonNull
  public final View viewPlaceholder;

  private ActivityChannelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityChannel, @NonNull RecyclerView rlView,
      @NonNull TitleBarWhiteDetail titleBar, @NonNull TextView tvAllChannels,
      @NonNull TextView tvSortFinished, @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.activityChannel = activityChannel;
    this.rlView = rlView;
    this.titleBar = titleBar;
    this.tvAllChannels = tvAllChannels;
    this.tvSortFinished = tvSortFinished;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns this layout's root rather than
    // parent. When asked, attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChannelBinding bind(@NonNull View rootView) {
    // The root itself is the activityChannel view, so getRoot and activityChannel return the same
    // object. This cast throws ClassCastException if the root is not a LinearLayout.
    LinearLayout activityChannel = (LinearLayout) rootView;
    int id;
    // Each lookup first stores its id and then breaks out of this block when the child is missing,
    // so the code after the block knows which id failed. Lookups run in a fixed order, and only
    // the first missing view is reported.
    missingId: {
      id = R.id.rl_view;
      RecyclerView rlView = ViewBindings.findChildViewById(rootView, id);
      if (rlView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBarWhiteDetail titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_all_channels;
      TextView tvAllChannels = ViewBindings.findChildViewById(rootView, id);
      if (tvAllChannels == null) {
        break missingId;
      }

      id = R.id.tv_sort_finished;
      TextView tvSortFinished = ViewBindings.findChildViewById(rootView, id);
      if (tvSortFinished == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // Reached only when all five child lookups found their views.
      return new ActivityChannelBinding((LinearLayout) rootView, activityChannel, rlView, titleBar,
          tvAllChannels, tvSortFinished, viewPlaceholder);
    }
    // Turns the numeric id into its resource name for the message. For example, a layout without
    // tv_sort_finished is reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
