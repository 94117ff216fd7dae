/*
 * Wraps the express list-item layout, whose root is a ConstraintLayout, together with a bottom
 * line view and the FrameLayout with id listitem_ad_express. The holder comes from either inflate
 * overload or from bind on an existing view. bind requires both children and throws with the
 * resource name of the first absent one.
 */
package com.drasabex.app.news.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.infostream.R;

public final class ListitemAdExpressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final FrameLayout listitemAdExpress;

  private ListitemAdExpressBinding(@NonNull ConstraintLayout rootView, @NonNull View lineBottom,
      @NonNull FrameLayout listitemAdExpress) {
    this.rootView = rootView;
    this.lineBottom = lineBottom;
    this.listitemAdExpress = listitemAdExpress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemAdExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemAdExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; it is attached below, and only when
    // attachToParent is true, in which case the parent must be non-null.
    View root = inflater.inflate(R.layout.listitem_ad_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemAdExpressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.line_bottom;
      // lineBottom is typed as a plain View, so a view of any class with this id is accepted; only
      // its presence is checked.
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.listitem_ad_express;
      // The result is used as a FrameLayout, so a view with this id of another class would fail
      // with ClassCastException rather than with the missing-view error.
      FrameLayout listitemAdExpress = ViewBindings.findChildViewById(rootView, id);
      if (listitemAdExpress == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ListitemAdExpressBinding((ConstraintLayout) rootView, lineBottom,
          listitemAdExpress);
    }
    // id still holds the id whose lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
