/*
 * Binds the feed_native_video_item layout. Its RelativeLayout root holds an XNativeView main area,
 * a BDMarketingTextView title, three image views, six text views and two container layouts.
 * inflate creates the tree and passes it to bind, or a caller binds an existing tree. bind checks
 * each required child by id and either returns a binding with all views set or throws, naming the
 * first missing id. nativeOuterView is not a looked-up child but the root itself, so it and
 * getRoot() are one view.
 */
package com.drasabex.app.news.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mobads.sdk.api.BDMarketingTextView;
import com.baidu.mobads.sdk.api.XNativeView;
import com.drasabex.app.news.infostream.R;

public final class FeedNativeVideoItemBinding implements ViewBinding {
  /**
   * Backing field for getRoot; bind fills it with the same object as nativeOuterView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ccc;

  @NonNull
  public final ConstraintLayout ghostVi;

  /**
   * 广告标识图标（必须）
   */
  @NonNull
  public final ImageView nativeAdlogo;

  /**
   * 百度logo图标（必须）
   */
  @NonNull
  public final ImageView nativeBaidulogo;

  @NonNull
  public final TextView nativeBrandName;

  /**
   * 图标图片
   */
  @NonNull
  public final ImageView nativeIconImage;

  /**
   * 视频或大图显示区域
   */
  @NonNull
  public final XNativeView nativeMainImage;

  /**
   * 父容器
   */
  @NonNull
  public final RelativeLayout nativeOuterView;

  /**
   * 应用权限详情（必须）
   */
  @NonNull
  public final TextView nativePermission;

  /**
   * 应用隐私政策（必须）
   */
  @NonNull
  public final TextView nativePrivacy;

  /**
   * app开发者名称（必须）
   */
  @NonNull
  public final TextView nativePublisher;

  /**
   * 描述信息
   */
  @NonNull
  public final TextView nativeText;

  /**
   * 广告标题
   */
  @NonNull
  public final BDMarketingTextView nativeTitle;

  /**
   * App版本（必须）
   */
  @NonNull
  public final TextView nativeVersion;

  /**
   * Only bind calls this private constructor, after every lookup has returned a view, so no field
   * is ever null.
   */
  private FeedNativeVideoItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ccc,
      @NonNull ConstraintLayout ghostVi, @NonNull ImageView nativeAdlogo,
      @NonNull ImageView nativeBaidulogo, @NonNull TextView nativeBrandName,
      @NonNull ImageView nativeIconImage, @NonNull XNativeView nativeMainImage,
      @NonNull RelativeLayout nativeOuterView, @NonNull TextView nativePermission,
      @NonNull TextView nativePrivacy, @NonNull TextView nativePublisher,
      @NonNull TextView nativeText, @NonNull BDMarketingTextView nativeTitle,
      @NonNull TextView nativeVersion) {
    this.rootView = rootView;
    this.ccc = ccc;
    this.ghostVi = ghostVi;
    this.nativeAdlogo = nativeAdlogo;
    this.nativeBaidulogo = nativeBaidulogo;
    this.nativeBrandName = nativeBrandName;
    this.nativeIconImage = nativeIconImage;
    this.nativeMainImage = nativeMainImage;
    this.nativeOuterView = nativeOuterView;
    this.nativePermission = nativePermission;
    this.nativePrivacy = nativePrivacy;
    this.nativePublisher = nativePublisher;
    this.nativeText = nativeText;
    this.nativeTitle = nativeTitle;
    this.nativeVersion = nativeVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedNativeVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes yield no layout params and the view
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedNativeVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching is left to addView below, which
    // keeps this call returning the root rather than the parent.
    View root = inflater.inflate(R.layout.feed_native_video_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true. The view is attached before bind
      // runs, so a bind failure leaves it already added.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedNativeVideoItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup.
    int id;
    // break exits this block on the first null result with id still set to that lookup's id. The
    // return inside is reached only when every lookup succeeded.
    missingId: {
      id = R.id.ccc;
      LinearLayout ccc = ViewBindings.findChildViewById(rootView, id);
      if (ccc == null) {
        break missingId;
      }

      id = R.id.ghost_vi;
      ConstraintLayout ghostVi = ViewBindings.findChildViewById(rootView, id);
      if (ghostVi == null) {
        break missingId;
      }

      id = R.id.native_adlogo;
      ImageView nativeAdlogo = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdlogo == null) {
        break missingId;
      }

      id = R.id.native_baidulogo;
      ImageView nativeBaidulogo = ViewBindings.findChildViewById(rootView, id);
      if (nativeBaidulogo == null) {
        break missingId;
      }

      id = R.id.native_brand_name;
      TextView nativeBrandName = ViewBindings.findChildViewById(rootView, id);
      if (nativeBrandName == null) {
        break missingId;
      }

      id = R.id.native_icon_image;
      ImageView nativeIconImage = ViewBindings.findChildViewById(rootView, id);
      if (nativeIconImage == null) {
        break missingId;
      }

      id = R.id.native_main_image;
      // The view type is enforced by this assignment: a different view class under
      // native_main_image throws ClassCastException rather than being reported as missing.
      XNativeView nativeMainImage = ViewBindings.findChildViewById(rootView, id);
      if (nativeMainImage == null) {
        break missingId;
      }

      // Taken by casting the root rather than by lookup, since findChildViewById only searches
      // below the root. id is not changed here, so a later miss still reports its own id.
      RelativeLayout nativeOuterView = (RelativeLayout) rootView;

      id = R.id.native_permission;
      TextView nativePermission = ViewBindings.findChildViewById(rootView, id);
      if (nativePermission == null) {
        break missingId;
      }

      id = R.id.native_privacy;
      TextView nativePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (nativePrivacy == null) {
        break missingId;
      }

      id = R.id.native_publisher;
      TextView nativePublisher = ViewBindings.findChildViewById(rootView, id);
      if (nativePublisher == null) {
        break missingId;
      }

      id = R.id.native_text;
      TextView nativeText = ViewBindings.findChildViewById(rootView, id);
      if (nativeText == null) {
        break missingId;
      }

      id = R.id.native_title;
      BDMarketingTextView nativeTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeTitle == null) {
        break missingId;
      }

      id = R.id.native_version;
      TextView nativeVersion = ViewBindings.findChildViewById(rootView, id);
      if (nativeVersion == null) {
        break missingId;
      }

      // The root is cast again for rootView, which makes rootView and nativeOuterView the same
      // object.
      return new FeedNativeVideoItemBinding((RelativeLayout) rootView, ccc, ghostVi, nativeAdlogo,
          nativeBaidulogo, nativeBrandName, nativeIconImage, nativeMainImage, nativeOuterView,
          nativePermission, nativePrivacy, nativePublisher, nativeText, nativeTitle, nativeVersion);
    }
    // Worked case: if native_title is absent, id is R.id.native_title here and getResourceName
    // gives a name ending in id/native_title for the message. The views after it are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
