/*
 * Binds the cpu_item_tt_ad layout to typed fields: a ConstraintLayout root and six children. The
 * children are two LinearLayouts, a CardView, an ImageView, a TextView and a nested
 * ConstraintLayout. Either inflate overload builds the tree and passes its root to bind, which
 * finds every child by ID before constructing the instance. A missing child makes bind throw, so
 * no instance has a null field.
 */
package com.drasabex.app.news.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.infostream.R;

public final class CpuItemTtAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  /**
   * Looked up under its own ID, card_tt_ad_container, separately from bottomContainer, though both
   * are LinearLayouts.
   */
  @NonNull
  public final LinearLayout cardTtAdContainer;

  @NonNull
  public final CardView ccc;

  @NonNull
  public final ImageView ivVideoThumb;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ConstraintLayout videoContainer;

  /**
   * Private; bind is the only path that creates an instance.
   */
  private CpuItemTtAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull LinearLayout cardTtAdContainer,
      @NonNull CardView ccc, @NonNull ImageView ivVideoThumb, @NonNull TextView textView,
      @NonNull ConstraintLayout videoContainer) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.cardTtAdContainer = cardTtAdContainer;
    this.ccc = ccc;
    this.ivVideoThumb = ivVideoThumb;
    this.textView = textView;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpuItemTtAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and has no parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpuItemTtAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false for the inflater so the return value is the layout root, not
    // the parent.
    View root = inflater.inflate(R.layout.cpu_item_tt_ad, parent, false);
    // A null parent combined with true here throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpuItemTtAdBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id first; the first null breaks out of this block and the code
    // below reports that ID.
    missingId: {
      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.card_tt_ad_container;
      LinearLayout cardTtAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardTtAdContainer == null) {
        break missingId;
      }

      id = R.id.ccc;
      CardView ccc = ViewBindings.findChildViewById(rootView, id);
      if (ccc == null) {
        break missingId;
      }

      id = R.id.iv_video_thumb;
      ImageView ivVideoThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoThumb == null) {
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

      // Fails with ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new CpuItemTtAdBinding((ConstraintLayout) rootView, bottomContainer,
          cardTtAdContainer, ccc, ivVideoThumb, textView, videoContainer);
    }
    // Turns the numeric ID into its resource name, for example one ending in id/video_container
    // when that is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
