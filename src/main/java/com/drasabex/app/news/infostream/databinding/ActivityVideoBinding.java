/*
 * Inflates or wraps the activity_video layout and holds typed references to its video player view
 * and its placeholder view. Both inflate overloads end in bind, which looks up each required child
 * by id. If a child is absent, bind throws an exception naming the first missing id; otherwise it
 * builds the immutable holder.
 */
package com.drasabex.app.news.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.infostream.R;
import com.drasabex.app.news.infostream.ui.view.video.StateListeningJzvdStd;

public final class ActivityVideoBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot. bind casts the view it is given to
   * ConstraintLayout, so a layout with another root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StateListeningJzvdStd jzVideo;

  @NonNull
  public final View viewPlaceholder;

  private ActivityVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull StateListeningJzvdStd jzVideo, @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.jzVideo = jzVideo;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply the layout params, and attaching
    // is done separately below. Calling with attachToParent true and a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.jz_video;
      StateListeningJzvdStd jzVideo = ViewBindings.findChildViewById(rootView, id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // Reached only when both lookups came back non-null. If both views were missing, the message
      // would name jz_video, because it is checked first.
      return new ActivityVideoBinding((ConstraintLayout) rootView, jzVideo, viewPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
