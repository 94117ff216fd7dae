/*
 * Binds the test main layout: app bar, weather block, fragment container, setting and title
 * images, a title text and a placeholder. inflate builds R.layout.activity_test_main and hands the
 * root to bind. bind looks up each child in order and stops with a NullPointerException naming the
 * first id it cannot find. The root is kept twice, in the private rootView_ that getRoot returns
 * and in the public rootView field, as the same view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.drasabex.app.news.infostream.R;

public final class ActivityTestMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; filled from the first constructor argument.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppBarLayout appBar1;

  @NonNull
  public final ConstraintLayout clWeather;

  @NonNull
  public final FrameLayout container;

  /**
   * Holds the same object as rootView_, since bind passes the cast root for both arguments.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final ImageView title;

  @NonNull
  public final TextView title1;

  @NonNull
  public final View viewPlaceholder;

  private ActivityTestMainBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppBarLayout appBar1, @NonNull ConstraintLayout clWeather,
      @NonNull FrameLayout container, @NonNull ConstraintLayout rootView,
      @NonNull ImageView setting, @NonNull ImageView title, @NonNull TextView title1,
      @NonNull View viewPlaceholder) {
    this.rootView_ = rootView_;
    this.appBar1 = appBar1;
    this.clWeather = clWeather;
    this.container = container;
    this.rootView = rootView;
    this.setting = setting;
    this.title = title;
    this.title1 = title1;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityTestMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root that bind
    // needs; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.activity_test_main, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestMainBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block and its id is reported.
    int id;
    missingId: {
      id = R.id.appBar1;
      AppBarLayout appBar1 = ViewBindings.findChildViewById(rootView, id);
      if (appBar1 == null) {
        break missingId;
      }

      id = R.id.cl_weather;
      ConstraintLayout clWeather = ViewBindings.findChildViewById(rootView, id);
      if (clWeather == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root fills the public rootView field, so it is cast instead of searched for and cannot
      // be reported as missing.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.setting;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.title;
      ImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // The first argument becomes the private rootView_ and the local rootView_ becomes the
      // public rootView; a root that is not a ConstraintLayout throws ClassCastException.
      return new ActivityTestMainBinding((ConstraintLayout) rootView, appBar1, clWeather, container,
          rootView_, setting, title, title1, viewPlaceholder);
    }
    // id is the value set before the failed lookup; if title and title1 are both missing, title is
    // named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
