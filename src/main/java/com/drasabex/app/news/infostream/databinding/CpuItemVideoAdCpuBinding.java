/*
 * Binds the cpu_item_video_ad_cpu layout, whose video area is a CpuVideoView from the imported ad
 * SDK rather than an app-defined player. bind resolves five required children of a
 * ConstraintLayout root and either returns a binding that holds them or throws, naming the first
 * absent id. Both inflate overloads inflate the layout and end in bind. All fields are final, so a
 * binding refers to one tree for its whole life.
 */
package com.drasabex.app.news.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mobads.sdk.api.CpuVideoView;
import com.drasabex.app.news.infostream.R;

public final class CpuItemVideoAdCpuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final CardView ccc;

  /**
   * Typed as the SDK's CpuVideoView. The layout's view under cpu_video_container must be that
   * class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CpuVideoView cpuVideoContainer;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ConstraintLayout videoContainer;

  private CpuItemVideoAdCpuBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull CardView ccc,
      @NonNull CpuVideoView cpuVideoContainer, @NonNull TextView textView,
      @NonNull ConstraintLayout videoContainer) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.ccc = ccc;
    this.cpuVideoContainer = cpuVideoContainer;
    this.textView = textView;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpuItemVideoAdCpuBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller receives a detached root and must add it to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpuItemVideoAdCpuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching, so root is always the layout's own top
    // view. That view is what bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.cpu_item_video_ad_cpu, parent, false);
    // parent must be non-null on this path, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpuItemVideoAdCpuBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw below, leaving id set to the view that was missing.
    // If ccc is absent, for example, cpu_video_container, textView and video_container are never
    // looked up.
    missingId: {
      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.ccc;
      CardView ccc = ViewBindings.findChildViewById(rootView, id);
      if (ccc == null) {
        break missingId;
      }

      id = R.id.cpu_video_container;
      CpuVideoView cpuVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (cpuVideoContainer == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.video_container;
      ConstraintLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The unchecked cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new CpuItemVideoAdCpuBinding((ConstraintLayout) rootView, bottomContainer, ccc,
          cpuVideoContainer, textView, videoContainer);
    }
    // Converts the failing id into its full resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
