/*
 * Binds the layout_ag_video layout, whose root must be a RelativeLayout, to one typed, non-null
 * field per required child: image views, a ProgressBar and a SeekBar, text labels, nested layouts,
 * a CheckBox and the app's PlayAndPauseView and LoadingView. Both inflate overloads inflate the
 * layout unattached and pass its root to bind, which looks up the 38 children in the same order as
 * the fields and stops at the first one missing, throwing with that view's resource name. Because
 * the constructor is private and only bind calls it, an instance exists only when every view was
 * found.
 */
package com.drasabex.app.news.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.infostream.R;
import com.drasabex.app.news.infostream.ui.view.video.LoadingView;
import com.drasabex.app.news.infostream.ui.view.video.PlayAndPauseView;

public final class LayoutAgVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backTiny;

  @NonNull
  public final ImageView batteryLevel;

  @NonNull
  public final LinearLayout batteryTimeLayout;

  /**
   * Declared as a ProgressBar, whereas bottomSeekProgress below is a SeekBar; only the SeekBar
   * takes touch drags and reports them to a SeekBar.OnSeekBarChangeListener.
   */
  @NonNull
  public final ProgressBar bottomProgress;

  @NonNull
  public final SeekBar bottomSeekProgress;

  @NonNull
  public final TextView clarity;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView fastForward;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final ProgressBar loading;

  /**
   * A CheckBox rather than an ImageView, so the view keeps its own checked state, toggled on each
   * click and readable through isChecked.
   */
  @NonNull
  public final CheckBox lock;

  @NonNull
  public final ImageView nextBottom;

  @NonNull
  public final TextView nextSet;

  /**
   * Typed with the app's own view class, so the element with id playAndPauseView must be that
   * class or a subclass; the same holds for playerNewLoading and LoadingView.
   */
  @NonNull
  public final PlayAndPauseView playAndPauseView;

  @NonNull
  public final LoadingView playerNewLoading;

  @NonNull
  public final TextView playerNotNetWorkContent;

  /**
   * Holds a ConstraintLayout, so the layout relies on the ConstraintLayout library, and this
   * field's type must change if the element is ever switched to another ViewGroup.
   */
  @NonNull
  public final ConstraintLayout playerNotNetWorkLayout;

  @NonNull
  public final TextView playerNotNetWorkRetry;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final ImageView quickRetreat;

  @NonNull
  public final TextView replayText;

  @NonNull
  public final TextView retryBtn;

  @NonNull
  public final LinearLayout retryLayout;

  /**
   * A nested RelativeLayout kept as its own field, so code can add or remove child views in it
   * directly, separate from rootView and videoControlLayout.
   */
  @NonNull
  public final RelativeLayout rlAdContainer;

  @NonNull
  public final ImageView screen;

  @NonNull
  public final ImageView start;

  @NonNull
  public final ImageView startBottom;

  @NonNull
  public final LinearLayout startLayout;

  /**
   * Bound as a FrameLayout, the type bind requires for the surface_container element; children
   * added to a FrameLayout stack on top of one another.
   */
  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvSelectParts;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final RelativeLayout videoControlLayout;

  @NonNull
  public final TextView videoCurrentTime;

  /**
   * Reached only from bind after all 38 lookups succeed. Many neighbouring parameters share a
   * type, such as the runs of ImageView and TextView, so reordering parameters here without
   * reordering the call in bind would still compile but store views in the wrong fields.
   */
  private LayoutAgVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView backTiny, @NonNull ImageView batteryLevel,
      @NonNull LinearLayout batteryTimeLayout, @NonNull ProgressBar bottomProgress,
      @NonNull SeekBar bottomSeekProgress, @NonNull TextView clarity, @NonNull TextView current,
      @NonNull ImageView fastForward, @NonNull ImageView fullscreen,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutTop,
      @NonNull ProgressBar loading, @NonNull CheckBox lock, @NonNull ImageView nextBottom,
      @NonNull TextView nextSet, @NonNull PlayAndPauseView playAndPauseView,
      @NonNull LoadingView playerNewLoading, @NonNull TextView playerNotNetWorkContent,
      @NonNull ConstraintLayout playerNotNetWorkLayout, @NonNull TextView playerNotNetWorkRetry,
      @NonNull ImageView poster, @NonNull ImageView quickRetreat, @NonNull TextView replayText,
      @NonNull TextView retryBtn, @NonNull LinearLayout retryLayout,
      @NonNull RelativeLayout rlAdContainer, @NonNull ImageView screen, @NonNull ImageView start,
      @NonNull ImageView startBottom, @NonNull LinearLayout startLayout,
      @NonNull FrameLayout surfaceContainer, @NonNull TextView title, @NonNull TextView total,
      @NonNull TextView tvSelectParts, @NonNull TextView tvSpeed,
      @NonNull RelativeLayout videoControlLayout, @NonNull TextView videoCurrentTime) {
    this.rootView = rootView;
    this.back = back;
    this.backTiny = backTiny;
    this.batteryLevel = batteryLevel;
    this.batteryTimeLayout = batteryTimeLayout;
    this.bottomProgress = bottomProgress;
    this.bottomSeekProgress = bottomSeekProgress;
    this.clarity = clarity;
    this.current = current;
    this.fastForward = fastForward;
    this.fullscreen = fullscreen;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.lock = lock;
    this.nextBottom = nextBottom;
    this.nextSet = nextSet;
    this.playAndPauseView = playAndPauseView;
    this.playerNewLoading = playerNewLoading;
    this.playerNotNetWorkContent = playerNotNetWorkContent;
    this.playerNotNetWorkLayout = playerNotNetWorkLayout;
    this.playerNotNetWorkRetry = playerNotNetWorkRetry;
    this.poster = poster;
    this.quickRetreat = quickRetreat;
    this.replayText = replayText;
    this.retryBtn = retryBtn;
    this.retryLayout = retryLayout;
    this.rlAdContainer = rlAdContainer;
    this.screen = screen;
    this.start = start;
    this.startBottom = startBottom;
    this.startLayout = startLayout;
    this.surfaceContainer = surfaceContainer;
    this.title = title;
    this.total = total;
    this.tvSelectParts = tvSelectParts;
    this.tvSpeed = tvSpeed;
    this.videoControlLayout = videoControlLayout;
    this.videoCurrentTime = videoCurrentTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows ViewBinding.getRoot to RelativeLayout through a covariant return, so callers get the
    // root without a cast.
    return rootView;
  }

  @NonNull
  public static LayoutAgVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes have no parent to be resolved against,
    // and the returned root stays detached until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAgVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent, when given, only supplies layout params for the
    // root, and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.layout_ag_video, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the root is added as parent's
      // last child.
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws while the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static LayoutAgVideoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labelled block has two exits: the return at its end, reached only when every lookup
    // succeeded, and a break on the first null, which resumes after the block to build the
    // exception.
    missingId: {
      id = R.id.back;
      // ViewBindings.findChildViewById searches below rootView for the id and returns null when
      // none matches; the result is cast to the declared type at this assignment.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_tiny;
      ImageView backTiny = ViewBindings.findChildViewById(rootView, id);
      if (backTiny == null) {
        break missingId;
      }

      id = R.id.battery_level;
      ImageView batteryLevel = ViewBindings.findChildViewById(rootView, id);
      if (batteryLevel == null) {
        break missingId;
      }

      id = R.id.battery_time_layout;
      LinearLayout batteryTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (batteryTimeLayout == null) {
        break missingId;
      }

      id = R.id.bottom_progress;
      ProgressBar bottomProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgress == null) {
        break missingId;
      }

      id = R.id.bottom_seek_progress;
      SeekBar bottomSeekProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeekProgress == null) {
        break missingId;
      }

      id = R.id.clarity;
      TextView clarity = ViewBindings.findChildViewById(rootView, id);
      if (clarity == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.fast_forward;
      ImageView fastForward = ViewBindings.findChildViewById(rootView, id);
      if (fastForward == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.lock;
      CheckBox lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.next_bottom;
      ImageView nextBottom = ViewBindings.findChildViewById(rootView, id);
      if (nextBottom == null) {
        break missingId;
      }

      id = R.id.next_set;
      TextView nextSet = ViewBindings.findChildViewById(rootView, id);
      if (nextSet == null) {
        break missingId;
      }

      id = R.id.playAndPauseView;
      // The lookup's generic return type means a view found under this id but of another class
      // throws ClassCastException here instead of returning null, so a type mismatch is not
      // reported through the missing-id message.
      PlayAndPauseView playAndPauseView = ViewBindings.findChildViewById(rootView, id);
      if (playAndPauseView == null) {
        break missingId;
      }

      id = R.id.player_newLoading;
      LoadingView playerNewLoading = ViewBindings.findChildViewById(rootView, id);
      if (playerNewLoading == null) {
        break missingId;
      }

      id = R.id.player_notNetWork_content;
      TextView playerNotNetWorkContent = ViewBindings.findChildViewById(rootView, id);
      if (playerNotNetWorkContent == null) {
        break missingId;
      }

      id = R.id.player_notNetWork_layout;
      ConstraintLayout playerNotNetWorkLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerNotNetWorkLayout == null) {
        break missingId;
      }

      id = R.id.player_notNetWork_retry;
      TextView playerNotNetWorkRetry = ViewBindings.findChildViewById(rootView, id);
      if (playerNotNetWorkRetry == null) {
        break missingId;
      }

      id = R.id.poster;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.quick_retreat;
      ImageView quickRetreat = ViewBindings.findChildViewById(rootView, id);
      if (quickRetreat == null) {
        break missingId;
      }

      id = R.id.replay_text;
      TextView replayText = ViewBindings.findChildViewById(rootView, id);
      if (replayText == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      TextView retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.retry_layout;
      LinearLayout retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }

      id = R.id.rl_ad_container;
      // Lookups continue in field order; with both rl_ad_container and screen absent, only
      // rl_ad_container is reported, since the first break skips every later lookup.
      RelativeLayout rlAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlAdContainer == null) {
        break missingId;
      }

      id = R.id.screen;
      ImageView screen = ViewBindings.findChildViewById(rootView, id);
      if (screen == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.start_bottom;
      ImageView startBottom = ViewBindings.findChildViewById(rootView, id);
      if (startBottom == null) {
        break missingId;
      }

      id = R.id.start_layout;
      LinearLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tv_select_parts;
      TextView tvSelectParts = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectParts == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.video_control_layout;
      RelativeLayout videoControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoControlLayout == null) {
        break missingId;
      }

      id = R.id.video_current_time;
      TextView videoCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (videoCurrentTime == null) {
        break missingId;
      }

      // Reached only when none of the 38 lookups broke out, so every argument is non-null; the
      // cast of rootView is the one remaining point that can fail.
      return new LayoutAgVideoBinding((RelativeLayout) rootView, back, backTiny, batteryLevel,
          batteryTimeLayout, bottomProgress, bottomSeekProgress, clarity, current, fastForward,
          fullscreen, layoutBottom, layoutTop, loading, lock, nextBottom, nextSet, playAndPauseView,
          playerNewLoading, playerNotNetWorkContent, playerNotNetWorkLayout, playerNotNetWorkRetry,
          poster, quickRetreat, replayText, retryBtn, retryLayout, rlAdContainer, screen, start,
          startBottom, startLayout, surfaceContainer, title, total, tvSelectParts, tvSpeed,
          videoControlLayout, videoCurrentTime);
    }
    // getResourceName returns the package:type/entry form, so a layout lacking tv_speed yields a
    // message ending in :id/tv_speed. A String may share the label's name because Java keeps
    // labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves inflate as well, so inflating a layout that lacks any required id fails
    // at once instead of producing a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
