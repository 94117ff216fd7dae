/*
 * Binds the cpu_item_video_player_ad_2 layout, holding nine required child views under a
 * ConstraintLayout root. These include a StateListeningJzvdStd player, a thumbnail, two text
 * views, a duration label and a plain View under view_click. Either inflate overload inflates the
 * layout and passes the root to bind; a caller can also call bind directly on an existing tree.
 * bind checks the nine ids in a fixed order and returns a binding only when every one is found;
 * otherwise it throws with the first missing id.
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
import com.drasabex.app.news.infostream.ui.view.video.StateListeningJzvdStd;

public final class CpuItemVideoPlayerAd2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final CardView ccc;

  @NonNull
  public final ImageView ivVideoThumb;

  /**
   * bind assigns the view under jz_video to this type, so the layout must use
   * StateListeningJzvdStd or a subclass there, or binding fails with ClassCastException.
   */
  @NonNull
  public final StateListeningJzvdStd jzVideo;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvVideoDuration;

  @NonNull
  public final ConstraintLayout videoContainer;

  /**
   * Typed only as View, so any widget class under view_click is accepted without a cast failure.
   */
  @NonNull
  public final View viewClick;

  /**
   * Only bind reaches this, after all nine lookups have succeeded, which keeps every field
   * non-null.
   */
  private CpuItemVideoPlayerAd2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull CardView ccc, @NonNull ImageView ivVideoThumb,
      @NonNull StateListeningJzvdStd jzVideo, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull TextView tvVideoDuration,
      @NonNull ConstraintLayout videoContainer, @NonNull View viewClick) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.ccc = ccc;
    this.ivVideoThumb = ivVideoThumb;
    this.jzVideo = jzVideo;
    this.textView = textView;
    this.textView2 = textView2;
    this.tvVideoDuration = tvVideoDuration;
    this.videoContainer = videoContainer;
    this.viewClick = viewClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpuItemVideoPlayerAd2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_width and layout_height have no LayoutParams until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpuItemVideoPlayerAd2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the inflater return the layout root itself rather than parent,
    // which bind needs for its cast.
    View root = inflater.inflate(R.layout.cpu_item_video_player_ad_2, parent, false);
    // Calling this with attachToParent true and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpuItemVideoPlayerAd2Binding bind(@NonNull View rootView) {
    // Set before each lookup and declared outside the block, so the code after the block knows
    // which lookup failed.
    int id;
    // The first null lookup breaks to the throw and skips the remaining checks. For example, a
    // layout missing textView2 fails with id equal to R.id.textView2 after five lookups have
    // already succeeded.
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

      id = R.id.iv_video_thumb;
      ImageView ivVideoThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoThumb == null) {
        break missingId;
      }

      id = R.id.jz_video;
      StateListeningJzvdStd jzVideo = ViewBindings.findChildViewById(rootView, id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_video_duration;
      TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      id = R.id.video_container;
      ConstraintLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.view_click;
      // Because viewClick is a plain View, this lookup can fail only by absence, not by type
      // mismatch.
      View viewClick = ViewBindings.findChildViewById(rootView, id);
      if (viewClick == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new CpuItemVideoPlayerAd2Binding((ConstraintLayout) rootView, bottomContainer, ccc,
          ivVideoThumb, jzVideo, textView, textView2, tvVideoDuration, videoContainer, viewClick);
    }
    // Reached only through a break. getResourceName resolves the failing id so the message shows
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
