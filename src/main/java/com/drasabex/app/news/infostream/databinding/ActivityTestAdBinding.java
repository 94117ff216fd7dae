/*
 * Binds a layout whose root is a ConstraintLayout with no child fields: inflate builds
 * R.layout.activity_test_ad, and bind only wraps the root so that getRoot can return it.
 */
package com.drasabex.app.news.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drasabex.app.news.infostream.R;

public final class ActivityTestAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityTestAdBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestAdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test_ad, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestAdBinding bind(@NonNull View rootView) {
    // With no child lookups that can fail, the only check is on rootView itself; a null root
    // throws a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new ActivityTestAdBinding((ConstraintLayout) rootView);
  }
}
