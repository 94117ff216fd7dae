/*
 * Declares the data binding for the common web screen: typed references to six views plus a
 * bindable CommonWebVM variable. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal, or in the library bind, with R.layout.activity_common_web. When
 * no component is given, the default binding component is used. The concrete subclass chosen by
 * the library implements setDetails, and getDetails reads the mDetails field that it writes.
 */
package com.drasabex.app.news.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drasabex.app.news.infostream.R;
import com.drasabex.app.news.infostream.business.vm.CommonWebVM;
import com.drasabex.app.news.infostream.ui.view.TitleBar;
import com.drasabex.app.news.infostream.ui.view.WebProgress;

public abstract class ActivityCommonWebBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flWebViewContainer;

  /**
   * Binding object of the included empty-state layout, not a plain view; reach its views through
   * this object.
   */
  @NonNull
  public final LayoutEmptyViewBinding includeEmpty;

  @NonNull
  public final WebProgress progress;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvHide;

  @NonNull
  public final View viewPlaceholder;

  /**
   * Backing field of the details variable; the subclass's setDetails writes it and getDetails
   * returns it.
   */
  @Bindable
  protected CommonWebVM mDetails;

  protected ActivityCommonWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flWebViewContainer, LayoutEmptyViewBinding includeEmpty, WebProgress progress,
      TitleBar titleBar, TextView tvHide, View viewPlaceholder) {
    // _localFieldCount tells the base class how many observable fields it tracks for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.flWebViewContainer = flWebViewContainer;
    this.includeEmpty = includeEmpty;
    this.progress = progress;
    this.titleBar = titleBar;
    this.tvHide = tvHide;
    this.viewPlaceholder = viewPlaceholder;
  }

  public abstract void setDetails(@Nullable CommonWebVM details);

  @Nullable
  public CommonWebVM getDetails() {
    return mDetails;
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes whatever component was registered through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the matching binding class, which is why
    // this abstract type can be returned.
    return ViewDataBinding.<ActivityCommonWebBinding>inflateInternal(inflater, R.layout.activity_common_web, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCommonWebBinding>inflateInternal(inflater, R.layout.activity_common_web, null, false, component);
  }

  public static ActivityCommonWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a general ViewDataBinding for the layout id; the cast holds only when
    // the view came from activity_common_web.
    return (ActivityCommonWebBinding)bind(component, view, R.layout.activity_common_web);
  }
}
