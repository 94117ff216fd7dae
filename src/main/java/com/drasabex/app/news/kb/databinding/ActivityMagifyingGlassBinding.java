/*
 * Binds the eighteen required child views of the activity_magifying_glass layout, under a
 * ConstraintLayout root, into public final fields. The inflate overloads create the layout and
 * pass its root to bind. bind checks the ids one after another and stops at the first one that is
 * absent. The fields are set once in the private constructor, so they never change after bind
 * returns.
 */
package com.drasabex.app.news.kb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alralin.empay.R;

public final class ActivityMagifyingGlassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView flashlightButton;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvBigger;

  @NonNull
  public final TextView tvFlashlight;

  @NonNull
  public final TextView tvSmaller;

  @NonNull
  public final View viewClickPercent100;

  @NonNull
  public final View viewClickPercent20;

  @NonNull
  public final View viewClickPercent40;

  @NonNull
  public final View viewClickPercent60;

  @NonNull
  public final View viewClickPercent80;

  @NonNull
  public final View viewPercent20;

  @NonNull
  public final View viewPercent40;

  @NonNull
  public final View viewPercent60;

  @NonNull
  public final View viewPercent80;

  @NonNull
  public final View viewPlaceholder;

  /**
   * Only bind calls this constructor. It checks nothing and relies on bind having already found
   * every view.
   */
  private ActivityMagifyingGlassBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView flashlightButton, @NonNull ImageView ivBack,
      @NonNull PreviewView previewView, @NonNull ProgressBar progressBar, @NonNull TextView tvBack,
      @NonNull TextView tvBigger, @NonNull TextView tvFlashlight, @NonNull TextView tvSmaller,
      @NonNull View viewClickPercent100, @NonNull View viewClickPercent20,
      @NonNull View viewClickPercent40, @NonNull View viewClickPercent60,
      @NonNull View viewClickPercent80, @NonNull View viewPercent20, @NonNull View viewPercent40,
      @NonNull View viewPercent60, @NonNull View viewPercent80, @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.flashlightButton = flashlightButton;
    this.ivBack = ivBack;
    this.previewView = previewView;
    this.progressBar = progressBar;
    this.tvBack = tvBack;
    this.tvBigger = tvBigger;
    this.tvFlashlight = tvFlashlight;
    this.tvSmaller = tvSmaller;
    this.viewClickPercent100 = viewClickPercent100;
    this.viewClickPercent20 = viewClickPercent20;
    this.viewClickPercent40 = viewClickPercent40;
    this.viewClickPercent60 = viewClickPercent60;
    this.viewClickPercent80 = viewClickPercent80;
    this.viewPercent20 = viewPercent20;
    this.viewPercent40 = viewPercent40;
    this.viewPercent60 = viewPercent60;
    this.viewPercent80 = viewPercent80;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that inflate created or that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityMagifyingGlassBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-based layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMagifyingGlassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root's layout params for that parent
    // without adding it. The addView call below does the attaching, so a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_magifying_glass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMagifyingGlassBinding bind(@NonNull View rootView) {
    // id keeps the view id being looked up, so a missing view can be named in the error.
    int id;
    // Every failed lookup breaks to the error code after this block with id still set. The block's
    // last statement returns, so control reaches the error code only through a break.
    missingId: {
      id = R.id.flashlight_button;
      // findChildViewById is generic. If a view with this id exists but is not an ImageView, this
      // assignment throws ClassCastException instead of reaching the missing-view error. The same
      // holds for the ProgressBar and TextView lookups that follow.
      ImageView flashlightButton = ViewBindings.findChildViewById(rootView, id);
      if (flashlightButton == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.previewView;
      // PreviewView has to be on the classpath for this lookup and the cast to work. The lookup
      // order decides which id is reported when several views are missing.
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_bigger;
      TextView tvBigger = ViewBindings.findChildViewById(rootView, id);
      if (tvBigger == null) {
        break missingId;
      }

      id = R.id.tv_flashlight;
      TextView tvFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashlight == null) {
        break missingId;
      }

      id = R.id.tv_smaller;
      TextView tvSmaller = ViewBindings.findChildViewById(rootView, id);
      if (tvSmaller == null) {
        break missingId;
      }

      id = R.id.view_click_percent100;
      // This lookup and every one after it are declared as plain View, so they accept any view
      // class and can fail only on a missing id.
      View viewClickPercent100 = ViewBindings.findChildViewById(rootView, id);
      if (viewClickPercent100 == null) {
        break missingId;
      }

      id = R.id.view_click_percent20;
      View viewClickPercent20 = ViewBindings.findChildViewById(rootView, id);
      if (viewClickPercent20 == null) {
        break missingId;
      }

      id = R.id.view_click_percent40;
      View viewClickPercent40 = ViewBindings.findChildViewById(rootView, id);
      if (viewClickPercent40 == null) {
        break missingId;
      }

      id = R.id.view_click_percent60;
      View viewClickPercent60 = ViewBindings.findChildViewById(rootView, id);
      if (viewClickPercent60 == null) {
        break missingId;
      }

      id = R.id.view_click_percent80;
      View viewClickPercent80 = ViewBindings.findChildViewById(rootView, id);
      if (viewClickPercent80 == null) {
        break missingId;
      }

      id = R.id.view_percent20;
      View viewPercent20 = ViewBindings.findChildViewById(rootView, id);
      if (viewPercent20 == null) {
        break missingId;
      }

      id = R.id.view_percent40;
      View viewPercent40 = ViewBindings.findChildViewById(rootView, id);
      if (viewPercent40 == null) {
        break missingId;
      }

      id = R.id.view_percent60;
      View viewPercent60 = ViewBindings.findChildViewById(rootView, id);
      if (viewPercent60 == null) {
        break missingId;
      }

      id = R.id.view_percent80;
      View viewPercent80 = ViewBindings.findChildViewById(rootView, id);
      if (viewPercent80 == null) {
        break missingId;
      }

      // This is the last lookup. Example: if all seventeen earlier ids are found and this one is
      // not, id holds R.id.view_placeholder and the exception message names that resource.
      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // The ten plain View arguments share one type, so they must stay in the constructor's
      // parameter order. A swap still compiles but binds the wrong field. The root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityMagifyingGlassBinding((ConstraintLayout) rootView, flashlightButton, ivBack,
          previewView, progressBar, tvBack, tvBigger, tvFlashlight, tvSmaller, viewClickPercent100,
          viewClickPercent20, viewClickPercent40, viewClickPercent60, viewClickPercent80,
          viewPercent20, viewPercent40, viewPercent60, viewPercent80, viewPlaceholder);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable.
    // NullPointerException is unchecked, so callers of bind and inflate need no throws clause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
