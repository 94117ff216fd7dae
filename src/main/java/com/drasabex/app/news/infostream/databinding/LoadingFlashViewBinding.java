/*
 * Wraps an inflated layout that holds five image views, exposing them as typed final fields so
 * callers don't have to look them up again. Both inflate overloads end in bind, which finds each
 * child by id in a fixed order before the private constructor runs. A binding is therefore only
 * built when every view exists. If any lookup fails, bind throws instead of returning a partial
 * binding.
 */
package com.drasabex.app.news.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.infostream.R;

/**
 * A view binding for the loading_flash_view.xml layout.
 * This class is used to bind the views in the layout to the Java code.
 */
public final class LoadingFlashViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the supplied root to LinearLayout, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView load1;

  @NonNull
  public final ImageView load2;

  @NonNull
  public final ImageView load3;

  @NonNull
  public final ImageView load4;

  @NonNull
  public final ImageView load5;

  private LoadingFlashViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView load1,
      @NonNull ImageView load2, @NonNull ImageView load3, @NonNull ImageView load4,
      @NonNull ImageView load5) {
    this.rootView = rootView;
    this.load1 = load1;
    this.load2 = load2;
    this.load3 = load3;
    this.load4 = load4;
    this.load5 = load5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingFlashViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingFlashViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params from the
    // parent without adding the view; attaching is done separately below.
    View root = inflater.inflate(R.layout.loading_flash_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingFlashViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores the id before searching, so after a miss id still names the view that was
      // not found. For example, if load1 and load2 resolve but load3 does not, the message names
      // load3.
      id = R.id.load1;
      ImageView load1 = ViewBindings.findChildViewById(rootView, id);
      if (load1 == null) {
        break missingId;
      }

      id = R.id.load2;
      ImageView load2 = ViewBindings.findChildViewById(rootView, id);
      if (load2 == null) {
        break missingId;
      }

      id = R.id.load3;
      ImageView load3 = ViewBindings.findChildViewById(rootView, id);
      if (load3 == null) {
        break missingId;
      }

      id = R.id.load4;
      ImageView load4 = ViewBindings.findChildViewById(rootView, id);
      if (load4 == null) {
        break missingId;
      }

      id = R.id.load5;
      ImageView load5 = ViewBindings.findChildViewById(rootView, id);
      if (load5 == null) {
        break missingId;
      }

      return new LoadingFlashViewBinding((LinearLayout) rootView, load1, load2, load3, load4,
          load5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
