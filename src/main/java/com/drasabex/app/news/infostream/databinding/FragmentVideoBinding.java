/*
 * Declares the data-binding type for the fragment_video layout. Every inflate and bind call is
 * routed to ViewDataBinding, using DataBindingUtil's default component when none is passed. The
 * concrete view fields and rebinding are in FragmentVideoBindingImpl, which extends this class.
 */
package com.drasabex.app.news.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drasabex.app.news.infostream.R;

public abstract class FragmentVideoBinding extends ViewDataBinding {
  protected FragmentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The component overloads let a caller supply its own binding component; the other overloads
    // pass the default one.
    return ViewDataBinding.<FragmentVideoBinding>inflateInternal(inflater, R.layout.fragment_video, null, false, component);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Behaves like the three-argument inflate but with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoBinding>inflateInternal(inflater, R.layout.fragment_video, root, attachToRoot, component);
  }

  public static FragmentVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view already inflated from this layout; a view from another
    // layout cannot yield this type.
    return (FragmentVideoBinding)bind(component, view, R.layout.fragment_video);
  }
}
