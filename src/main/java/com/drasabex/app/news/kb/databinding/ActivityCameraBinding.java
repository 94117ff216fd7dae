/*
 * Binds the three required child views of the activity_camera layout into final fields under a
 * RelativeLayout root. Both inflate overloads create the layout and pass its root to bind. bind
 * looks each view up by id in a fixed order and either builds the binding or throws, naming the
 * first id it could not find. The binding keeps only these view references, and each bind call
 * builds a new instance.
 */
package com.drasabex.app.news.kb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alralin.empay.R;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button flashButton;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final Button zoomButton;

  private ActivityCameraBinding(@NonNull RelativeLayout rootView, @NonNull Button flashButton,
      @NonNull PreviewView previewView, @NonNull Button zoomButton) {
    this.rootView = rootView;
    this.flashButton = flashButton;
    this.previewView = previewView;
    this.zoomButton = zoomButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params that suit it.
    // Attaching is done by hand just below, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound only after it is attached, so a missing view is reported even when the
    // root already sits in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // id keeps the view id being looked up, so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.flash_button;
      Button flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.zoom_button;
      Button zoomButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout. The
      // two Button arguments share a type, so swapping them would still compile but would put each
      // button in the other's field.
      return new ActivityCameraBinding((RelativeLayout) rootView, flashButton, previewView,
          zoomButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
