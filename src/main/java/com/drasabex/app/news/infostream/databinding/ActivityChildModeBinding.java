/*
 * Declares the data-binding contract for the activity_child_mode layout. It has typed fields for a
 * web container, an included empty-state layout, title bars, a progress view and text views, plus
 * one bindable CommonWebVM variable. A concrete subclass supplies setDetails and the binding
 * logic. The static inflate and bind methods all go through ViewDataBinding, which returns the
 * binding class mapped to this layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.drasabex.app.news.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drasabex.app.news.infostream.R;
import com.drasabex.app.news.infostream.business.vm.CommonWebVM;
import com.drasabex.app.news.infostream.ui.view.TitleBar;
import com.drasabex.app.news.infostream.ui.view.WebProgress;

/**
 * @Description 青少年模式
 */
public abstract class ActivityChildModeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flWebViewContainer;

  /**
   * A binding for the included empty-view layout rather than a plain View; callers reach its
   * children through it.
   */
  @NonNull
  public final LayoutEmptyViewBinding includeEmpty;

  @NonNull
  public final ImageView ivChildSmall;

  @NonNull
  public final ConstraintLayout llTitleBar;

  @NonNull
  public final WebProgress progress;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvExitChildMode;

  @NonNull
  public final TextView tvHide;

  @NonNull
  public final View viewPlaceholder;

  /**
   * Backing field for the details variable; getDetails reads it and the subclass's setDetails
   * writes it.
   */
  @Bindable
  protected CommonWebVM mDetails;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to track;
   * ActivityChildModeBindingImpl passes 0.
   */
  protected ActivityChildModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flWebViewContainer, LayoutEmptyViewBinding includeEmpty, ImageView ivChildSmall,
      ConstraintLayout llTitleBar, WebProgress progress, TitleBar titleBar,
      TextView tvExitChildMode, TextView tvHide, View viewPlaceholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flWebViewContainer = flWebViewContainer;
    this.includeEmpty = includeEmpty;
    this.ivChildSmall = ivChildSmall;
    this.llTitleBar = llTitleBar;
    this.progress = progress;
    this.titleBar = titleBar;
    this.tvExitChildMode = tvExitChildMode;
    this.tvHide = tvHide;
    this.viewPlaceholder = viewPlaceholder;
  }

  /**
   * Implemented by the subclass, whose setVariable also routes BR.details here.
   */
  public abstract void setDetails(@Nullable CommonWebVM details);

  @Nullable
  public CommonWebVM getDetails() {
    return mDetails;
  }

  @NonNull
  public static ActivityChildModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component, which is null unless one has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChildModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching. The result is whichever binding the data binding
    // mapper maps to this layout, cast to this type.
    return ViewDataBinding.<ActivityChildModeBinding>inflateInternal(inflater, R.layout.activity_child_mode, null, false, component);
  }

  @NonNull
  public static ActivityChildModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChildModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, this hands attaching to the inflater itself.
    return ViewDataBinding.<ActivityChildModeBinding>inflateInternal(inflater, R.layout.activity_child_mode, root, attachToRoot, component);
  }

  public static ActivityChildModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChildModeBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for an existing view by layout id. The cast depends on that layout mapping
    // to a subclass of this type.
    return (ActivityChildModeBinding)bind(component, view, R.layout.activity_child_mode);
  }
}
