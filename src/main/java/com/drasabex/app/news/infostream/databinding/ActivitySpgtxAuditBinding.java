/*
 * Binds the audit-screen layout with a bottom bar of two items and a content pager. inflate builds
 * R.layout.activity_spgtx_audit and passes the root to bind. bind finds each child in order and
 * fails on the first missing one with a NullPointerException naming its id. The root is stored
 * twice, in the private rootView_ that getRoot returns and in the public rootView field, and both
 * refer to the same view.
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
import androidx.viewpager.widget.ViewPager;

import com.drasabex.app.news.infostream.R;
import com.drasabex.app.news.infostream.ui.view.bottombar.BottomBarItem;
import com.drasabex.app.news.infostream.ui.view.bottombar.BottomBarLayout;

public final class ActivitySpgtxAuditBinding implements ViewBinding {
  /**
   * The root view returned by getRoot; set from the first constructor argument.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final BottomBarLayout bottomBar;

  @NonNull
  public final BottomBarItem bottomItemHome;

  @NonNull
  public final BottomBarItem bottomItemMall;

  /**
   * Holds the same object as rootView_, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View viewPlaceholder;

  @NonNull
  public final ViewPager vpContent;

  private ActivitySpgtxAuditBinding(@NonNull ConstraintLayout rootView_,
      @NonNull BottomBarLayout bottomBar, @NonNull BottomBarItem bottomItemHome,
      @NonNull BottomBarItem bottomItemMall, @NonNull ConstraintLayout rootView,
      @NonNull View viewPlaceholder, @NonNull ViewPager vpContent) {
    this.rootView_ = rootView_;
    this.bottomBar = bottomBar;
    this.bottomItemHome = bottomItemHome;
    this.bottomItemMall = bottomItemMall;
    this.rootView = rootView;
    this.viewPlaceholder = viewPlaceholder;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivitySpgtxAuditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpgtxAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent, which bind
    // needs; the manual addView handles attaching.
    View root = inflater.inflate(R.layout.activity_spgtx_audit, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpgtxAuditBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block and its id is reported.
    int id;
    missingId: {
      id = R.id.bottom_bar;
      BottomBarLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bottom_item_home;
      BottomBarItem bottomItemHome = ViewBindings.findChildViewById(rootView, id);
      if (bottomItemHome == null) {
        break missingId;
      }

      id = R.id.bottom_item_mall;
      BottomBarItem bottomItemMall = ViewBindings.findChildViewById(rootView, id);
      if (bottomItemMall == null) {
        break missingId;
      }

      // The root itself fills the public rootView field, so it is cast instead of looked up and
      // can never be the missing view.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Argument order matters: the first argument goes to the private rootView_ and the local
      // rootView_ goes to the public rootView; both hold the same root, which must be a
      // ConstraintLayout.
      return new ActivitySpgtxAuditBinding((ConstraintLayout) rootView, bottomBar, bottomItemHome,
          bottomItemMall, rootView_, viewPlaceholder, vpContent);
    }
    // id is the last value assigned, the one whose lookup returned null, so the message names the
    // first missing child in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
