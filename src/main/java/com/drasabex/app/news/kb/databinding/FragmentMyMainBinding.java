/*
 * Binds a fragment_my_main layout: the root ConstraintLayout plus a FrameLayout, an ImageView and
 * a plain View found by id. Both inflate overloads end in bind, which checks the three ids in
 * order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.drasabex.app.news.kb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.kb.R;

public final class FragmentMyMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind assigns the view with R.id.container here, so that view must be a FrameLayout or the
   * assignment fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivTitleBg;

  @NonNull
  public final View viewPlaceholder;

  private FragmentMyMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView ivTitleBg,
      @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.container = container;
    this.ivTitleBg = ivTitleBg;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root comes back for bind; attaching, if
    // requested, follows through addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.fragment_my_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id for the error message.
    int id;
    // Example: with container and iv_title_bg present but view_placeholder missing, id ends as
    // R.id.view_placeholder, and the exception names that id.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_title_bg;
      ImageView ivTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBg == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // The cast requires the top element of fragment_my_main to be a ConstraintLayout; it is
      // checked only after the three lookups succeed.
      return new FragmentMyMainBinding((ConstraintLayout) rootView, container, ivTitleBg,
          viewPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
