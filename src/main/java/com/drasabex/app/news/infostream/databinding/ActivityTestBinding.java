/*
 * Binds a layout that shows a device token with a tip label under a white title bar. inflate
 * builds R.layout.activity_test and hands its root to bind. bind looks up the title bar, both text
 * views and the placeholder in that order. It returns the binding only if all four are found, or
 * else throws a NullPointerException naming the first missing id.
 */
package com.drasabex.app.news.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.infostream.R;
import com.drasabex.app.news.infostream.ui.view.TitleBarWhiteDetail;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBarWhiteDetail titleBar;

  @NonNull
  public final TextView tvUmengDeviceToken;

  @NonNull
  public final TextView tvUmengDeviceTokenTip;

  @NonNull
  public final View viewPlaceholder;

  private ActivityTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBarWhiteDetail titleBar, @NonNull TextView tvUmengDeviceToken,
      @NonNull TextView tvUmengDeviceTokenTip, @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvUmengDeviceToken = tvUmengDeviceToken;
    this.tvUmengDeviceTokenTip = tvUmengDeviceTokenTip;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent without attaching, so the root is returned detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, not parent, for bind;
    // attaching is done separately.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block and its id is reported.
    int id;
    missingId: {
      id = R.id.titleBar;
      // A view with this id that is not a TitleBarWhiteDetail fails with ClassCastException when
      // assigned, not with the missing-view error.
      TitleBarWhiteDetail titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_umeng_device_token;
      TextView tvUmengDeviceToken = ViewBindings.findChildViewById(rootView, id);
      if (tvUmengDeviceToken == null) {
        break missingId;
      }

      id = R.id.tv_umeng_device_token_tip;
      TextView tvUmengDeviceTokenTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUmengDeviceTokenTip == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      // Only the id is checked for the placeholder; its class may be any View.
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityTestBinding((ConstraintLayout) rootView, titleBar, tvUmengDeviceToken,
          tvUmengDeviceTokenTip, viewPlaceholder);
    }
    // For example, if the tip text view is missing, id holds R.id.tv_umeng_device_token_tip, and
    // its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
