/*
 * Typed binding for the activity_tab_v2 layout, with one final field per view that has an id and a
 * bindable MainVM variable. Each static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_tab_v2, and the overloads without
 * a component use DataBindingUtil's default one. setVm is abstract, so a concrete subclass
 * supplies how the view model is applied.
 */
package com.drasabex.app.news.kb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drasabex.app.news.infostream.business.vm.MainVM;
import com.drasabex.app.news.infostream.ui.view.bottombar.BottomBarItem;
import com.drasabex.app.news.infostream.ui.view.bottombar.BottomBarLayout;
import com.drasabex.app.news.kb.CustomNoScrollViewPager;
import com.drasabex.app.news.kb.R;

public abstract class ActivityTabV2Binding extends ViewDataBinding {
  @NonNull
  public final BottomBarLayout bottomBar;

  @NonNull
  public final BottomBarItem bottomItemHome;

  @NonNull
  public final BottomBarItem bottomItemMine;

  @NonNull
  public final BottomBarItem bottomItemVideo;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTabShadow;

  @NonNull
  public final TextView tvDeepLink;

  @NonNull
  public final CustomNoScrollViewPager vpContent;

  @Bindable
  protected MainVM mVm;

  /**
   * Stores the views found in the inflated layout; _localFieldCount tells the base class how many
   * observable fields to track.
   */
  protected ActivityTabV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomBarLayout bottomBar, BottomBarItem bottomItemHome, BottomBarItem bottomItemMine,
      BottomBarItem bottomItemVideo, Guideline guideline, ConstraintLayout rootView,
      ImageView ivTabShadow, TextView tvDeepLink, CustomNoScrollViewPager vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.bottomItemHome = bottomItemHome;
    this.bottomItemMine = bottomItemMine;
    this.bottomItemVideo = bottomItemVideo;
    this.guideline = guideline;
    this.rootView = rootView;
    this.ivTabShadow = ivTabShadow;
    this.tvDeepLink = tvDeepLink;
    this.vpContent = vpContent;
  }

  public abstract void setVm(@Nullable MainVM vm);

  @Nullable
  public MainVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityTabV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, so a DataBindingComponent set there is applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTabV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and unattached, so the caller must set the root as content or add
    // it; no parent layout params are applied to it.
    return ViewDataBinding.<ActivityTabV2Binding>inflateInternal(inflater, R.layout.activity_tab_v2, null, false, component);
  }

  @NonNull
  public static ActivityTabV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTabV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a root and attachToRoot false, the root's layout params are applied but the view is not
    // added to it.
    return ViewDataBinding.<ActivityTabV2Binding>inflateInternal(inflater, R.layout.activity_tab_v2, root, attachToRoot, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating one; the view must be the root of
   * an activity_tab_v2 layout.
   */
  public static ActivityTabV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTabV2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTabV2Binding)bind(component, view, R.layout.activity_tab_v2);
  }
}
