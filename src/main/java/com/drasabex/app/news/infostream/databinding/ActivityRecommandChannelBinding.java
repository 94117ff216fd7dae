/*
 * Binds the recommend-channel layout so callers reach its views through fields instead of id
 * lookups. The inflate overloads build the view tree from R.layout.activity_recommand_channel and
 * pass its root to bind. bind looks up each required child under that root and builds the binding
 * only when every lookup succeeds. The first child that cannot be found ends the process with a
 * NullPointerException naming its id, so a partly filled binding is never returned.
 */
package com.drasabex.app.news.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.infostream.R;
import com.drasabex.app.news.infostream.ui.view.RefreshAndLoadMoreView;
import com.drasabex.app.news.infostream.ui.view.TitleBar;

public final class ActivityRecommandChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView hotTextDelete;

  @NonNull
  public final LinearLayout linearRecommendContainer;

  /**
   * Not found by id: bind fills this with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llbg;

  @NonNull
  public final RefreshAndLoadMoreView nativeListView;

  @NonNull
  public final EditText recomEd;

  @NonNull
  public final TextView recomSearch;

  @NonNull
  public final TitleBar titleBar;

  private ActivityRecommandChannelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView hotTextDelete, @NonNull LinearLayout linearRecommendContainer,
      @NonNull LinearLayout llbg, @NonNull RefreshAndLoadMoreView nativeListView,
      @NonNull EditText recomEd, @NonNull TextView recomSearch, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.hotTextDelete = hotTextDelete;
    this.linearRecommendContainer = linearRecommendContainer;
    this.llbg = llbg;
    this.nativeListView = nativeListView;
    this.recomEd = recomEd;
    this.recomSearch = recomSearch;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommandChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root is created without parent layout params and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommandChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller wants attaching, because
    // LayoutInflater would otherwise return the parent rather than the layout's own root, and bind
    // needs that root; passing parent still lets layout params be made for it.
    View root = inflater.inflate(R.layout.activity_recommand_channel, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommandChannelBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block and its id is reported.
    int id;
    missingId: {
      id = R.id.hot_text_delete;
      ImageView hotTextDelete = ViewBindings.findChildViewById(rootView, id);
      if (hotTextDelete == null) {
        break missingId;
      }

      id = R.id.linear_recommend_container;
      LinearLayout linearRecommendContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearRecommendContainer == null) {
        break missingId;
      }

      // The root is this view, so it is cast rather than searched for; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout llbg = (LinearLayout) rootView;

      id = R.id.native_list_view;
      RefreshAndLoadMoreView nativeListView = ViewBindings.findChildViewById(rootView, id);
      if (nativeListView == null) {
        break missingId;
      }

      id = R.id.recom_ed;
      EditText recomEd = ViewBindings.findChildViewById(rootView, id);
      if (recomEd == null) {
        break missingId;
      }

      id = R.id.recom_search;
      TextView recomSearch = ViewBindings.findChildViewById(rootView, id);
      if (recomSearch == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityRecommandChannelBinding((LinearLayout) rootView, hotTextDelete,
          linearRecommendContainer, llbg, nativeListView, recomEd, recomSearch, titleBar);
    }
    // id still holds the value set just before the failed lookup, so if both recom_ed and titleBar
    // are absent, recom_ed is named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
