/*
 * Inflates or wraps the cpu_hotlist layout, holding the hot list RecyclerView, a top banner
 * ResizableImageView and the ll_hotContainer container. Both inflate overloads end in bind, which
 * resolves hot_lv, then iv_topbanner, then ll_hotContainer, and returns the holder only if all
 * three exist. The first missing one becomes a NullPointerException carrying its resource name.
 */
package com.drasabex.app.news.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.infostream.R;
import com.drasabex.app.news.infostream.ui.view.ResizableImageView;

public final class CpuHotlistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the view reference is held; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView hotLv;

  @NonNull
  public final ResizableImageView ivTopbanner;

  @NonNull
  public final LinearLayout llHotContainer;

  private CpuHotlistBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView hotLv,
      @NonNull ResizableImageView ivTopbanner, @NonNull LinearLayout llHotContainer) {
    this.rootView = rootView;
    this.hotLv = hotLv;
    this.ivTopbanner = ivTopbanner;
    this.llHotContainer = llHotContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpuHotlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpuHotlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is created detached; parent, if given, only shapes the layout params until
    // addView below.
    View root = inflater.inflate(R.layout.cpu_hotlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpuHotlistBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.hot_lv;
      RecyclerView hotLv = ViewBindings.findChildViewById(rootView, id);
      if (hotLv == null) {
        break missingId;
      }

      // A view with this id that is not a ResizableImageView fails here with ClassCastException
      // rather than with the missing-view exception.
      id = R.id.iv_topbanner;
      ResizableImageView ivTopbanner = ViewBindings.findChildViewById(rootView, id);
      if (ivTopbanner == null) {
        break missingId;
      }

      id = R.id.ll_hotContainer;
      LinearLayout llHotContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHotContainer == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root; any other root type throws
      // ClassCastException.
      return new CpuHotlistBinding((ConstraintLayout) rootView, hotLv, ivTopbanner, llHotContainer);
    }
    // With hot_lv and iv_topbanner present but ll_hotContainer absent, id holds ll_hotContainer,
    // so the message ends in id/ll_hotContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
