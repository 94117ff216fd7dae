/*
 * Gives typed access to the views of the cpu_item_video_player layout, including a player view of
 * the app's own StateListeningJzvdStd class. Inflating goes through bind, which resolves each
 * required id in the listed order. It builds the binding only when none is absent, and otherwise
 * throws with the name of the first absent id. Every reference is final and set once in the
 * private constructor, so an instance cannot be pointed at a different tree; callers read the
 * fields directly.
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

public final class CpuItemVideoPlayerBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed ConstraintLayout because bind casts the root view to that class
   * when constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final CardView cardJzvd;

  @NonNull
  public final CardView ccc;

  @NonNull
  public final ConstraintLayout clVideoContainer;

  @NonNull
  public final ImageView ivVideoPlayIcon;

  @NonNull
  public final ImageView ivVideoThumb;

  /**
   * The lookup result is cast to this type on assignment, so bind needs the view at jz_video to be
   * a StateListeningJzvdStd or a subclass. A view of another class throws ClassCastException
   * instead of producing the missing-view error.
   */
  @NonNull
  public final StateListeningJzvdStd jzVideo;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvVideoDuration;

  @NonNull
  public final ConstraintLayout videoContainer;

  private CpuItemVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull CardView cardJzvd, @NonNull CardView ccc,
      @NonNull ConstraintLayout clVideoContainer, @NonNull ImageView ivVideoPlayIcon,
      @NonNull ImageView ivVideoThumb, @NonNull StateListeningJzvdStd jzVideo,
      @NonNull TextView textView, @NonNull TextView tvVideoDuration,
      @NonNull ConstraintLayout videoContainer) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.cardJzvd = cardJzvd;
    this.ccc = ccc;
    this.clVideoContainer = clVideoContainer;
    this.ivVideoPlayIcon = ivVideoPlayIcon;
    this.ivVideoThumb = ivVideoThumb;
    this.jzVideo = jzVideo;
    this.textView = textView;
    this.tvVideoDuration = tvVideoDuration;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that passes a null parent and attachToParent false.
   */
  @NonNull
  public static CpuItemVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses the parent only to create the root's layout parameters and never lets the inflater
   * attach. When attachToParent is true the root is added by addView, which requires parent to be
   * non-null.
   */
  @NonNull
  public static CpuItemVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cpu_item_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout whose descendants carry all ten ids listed below.
   * The lookups skip the root itself, so an id set only on rootView is treated as missing.
   */
  @NonNull
  public static CpuItemVideoPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.card_jzvd;
      CardView cardJzvd = ViewBindings.findChildViewById(rootView, id);
      if (cardJzvd == null) {
        break missingId;
      }

      id = R.id.ccc;
      CardView ccc = ViewBindings.findChildViewById(rootView, id);
      if (ccc == null) {
        break missingId;
      }

      id = R.id.cl_video_container;
      ConstraintLayout clVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (clVideoContainer == null) {
        break missingId;
      }

      id = R.id.iv_video_play_icon;
      ImageView ivVideoPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlayIcon == null) {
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

      return new CpuItemVideoPlayerBinding((ConstraintLayout) rootView, bottomContainer, cardJzvd,
          ccc, clVideoContainer, ivVideoPlayIcon, ivVideoThumb, jzVideo, textView, tvVideoDuration,
          videoContainer);
    }
    // Example: with card_jzvd absent, id is still R.id.card_jzvd when the block is left, even if
    // later ids such as jz_video are also missing, so only card_jzvd is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
