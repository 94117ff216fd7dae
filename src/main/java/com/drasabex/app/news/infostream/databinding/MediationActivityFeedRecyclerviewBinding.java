/*
 * Binds the inflated feed layout to its load-more list and a text view, keeping both as final
 * fields next to the LinearLayout root. inflate delegates to bind, which resolves feedRecyclerview
 * before tvMediaId and reports the first one that is absent. Both lookups search only the root's
 * descendants, not the root view itself.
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
import com.drasabex.app.news.infostream.ad.LoadMoreRecyclerView;

/**
 * A view binding for the mediation activity feed recyclerview.
 */
public final class MediationActivityFeedRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadMoreRecyclerView feedRecyclerview;

  @NonNull
  public final TextView tvMediaId;

  private MediationActivityFeedRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull LoadMoreRecyclerView feedRecyclerview, @NonNull TextView tvMediaId) {
    this.rootView = rootView;
    this.feedRecyclerview = feedRecyclerview;
    this.tvMediaId = tvMediaId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediationActivityFeedRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediationActivityFeedRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent, so the view is attached at most once, through
    // the addView call below.
    View root = inflater.inflate(R.layout.mediation_activity_feed_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediationActivityFeedRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The found view is assigned to a LoadMoreRecyclerView variable, so the layout must declare
      // that class, or a subclass, under this id.
      id = R.id.feed_recyclerview;
      LoadMoreRecyclerView feedRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (feedRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_media_id;
      TextView tvMediaId = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaId == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found, so a wrong root type
      // fails here with ClassCastException.
      return new MediationActivityFeedRecyclerviewBinding((LinearLayout) rootView, feedRecyclerview,
          tvMediaId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
