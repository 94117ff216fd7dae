/*
 * Binds the fragment_tab layout, a RelativeLayout root with a RefreshAndLoadMoreView list, a
 * TopRefreshView, a reload layout and two text views. inflate builds the tree and hands it to
 * bind. bind finds each of the five children by id and returns a binding holding all of them, or
 * throws with the resource name of the first missing one. Nothing is stored beyond these view
 * references.
 */
package com.drasabex.app.news.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.infostream.R;
import com.drasabex.app.news.infostream.ui.view.RefreshAndLoadMoreView;
import com.drasabex.app.news.infostream.ui.view.TopRefreshView;

public final class FragmentTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView load;

  @NonNull
  public final RefreshAndLoadMoreView nativeListView;

  @NonNull
  public final RelativeLayout reload;

  @NonNull
  public final TextView textTip;

  @NonNull
  public final TopRefreshView topRefreshView;

  /**
   * Private; bind is the only caller, so each field refers to a view that was found.
   */
  private FragmentTabBinding(@NonNull RelativeLayout rootView, @NonNull TextView load,
      @NonNull RefreshAndLoadMoreView nativeListView, @NonNull RelativeLayout reload,
      @NonNull TextView textTip, @NonNull TopRefreshView topRefreshView) {
    this.rootView = rootView;
    this.load = load;
    this.nativeListView = nativeListView;
    this.reload = reload;
    this.textTip = textTip;
    this.topRefreshView = topRefreshView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the root gets layout params for that parent
    // while inflate still returns the root. Attaching happens below when requested.
    View root = inflater.inflate(R.layout.fragment_tab, parent, false);
    if (attachToParent) {
      // parent must be non-null here. The view is added before bind checks its children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup.
    int id;
    // Leaving by break keeps id at the failing lookup. For example, a missing text_tip leaves id
    // as R.id.text_tip, and the code after the block turns it into the message.
    missingId: {
      id = R.id.load;
      TextView load = ViewBindings.findChildViewById(rootView, id);
      if (load == null) {
        break missingId;
      }

      id = R.id.native_list_view;
      // The custom view type is enforced by this assignment: another view class under
      // native_list_view throws ClassCastException rather than being reported as missing.
      RefreshAndLoadMoreView nativeListView = ViewBindings.findChildViewById(rootView, id);
      if (nativeListView == null) {
        break missingId;
      }

      id = R.id.reload;
      RelativeLayout reload = ViewBindings.findChildViewById(rootView, id);
      if (reload == null) {
        break missingId;
      }

      id = R.id.text_tip;
      TextView textTip = ViewBindings.findChildViewById(rootView, id);
      if (textTip == null) {
        break missingId;
      }

      id = R.id.top_refresh_view;
      TopRefreshView topRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (topRefreshView == null) {
        break missingId;
      }

      return new FragmentTabBinding((RelativeLayout) rootView, load, nativeListView, reload,
          textTip, topRefreshView);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
