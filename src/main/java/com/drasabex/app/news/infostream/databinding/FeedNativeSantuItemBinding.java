/*
 * Binds the feed_native_santu_item layout. Its RelativeLayout root holds eight text views, six
 * image views and two nested layouts, and each is exposed as a final field. Callers either inflate
 * the layout, which hands the new tree to bind, or pass an already inflated tree to bind directly.
 * bind resolves every child by id and builds the binding only when all of them exist; otherwise it
 * throws before any instance is made, so a binding never holds a null view. Beyond these view
 * references the instance keeps no state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.infostream.R;

public final class FeedNativeSantuItemBinding implements ViewBinding {
  /**
   * Backing field for getRoot; bind fills it with the same object that rlTemplate1 refers to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout appDownloadContainer;

  /**
   * 应用名称
   */
  @NonNull
  public final TextView appName;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivAdlogo;

  @NonNull
  public final ImageView ivBaidulogo;

  @NonNull
  public final TextView ivBrandname;

  /**
   * 描述
   */
  @NonNull
  public final TextView ivDesc;

  /**
   * icon
   */
  @NonNull
  public final ImageView ivIcon;

  /**
   * 主图1
   */
  @NonNull
  public final ImageView ivMain1;

  /**
   * 主图2
   */
  @NonNull
  public final ImageView ivMain2;

  /**
   * 主图3
   */
  @NonNull
  public final ImageView ivMain3;

  @NonNull
  public final TextView ivTitle;

  @NonNull
  public final TextView nativePermission;

  @NonNull
  public final TextView nativePrivacy;

  @NonNull
  public final TextView nativePublisher;

  @NonNull
  public final TextView nativeVersion;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it and getRoot() refer to
   * one view.
   */
  @NonNull
  public final RelativeLayout rlTemplate1;

  /**
   * Private, so bind is the only way to build a binding, and every argument has already been
   * checked for null there.
   */
  private FeedNativeSantuItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout appDownloadContainer, @NonNull TextView appName,
      @NonNull LinearLayout container, @NonNull ImageView ivAdlogo, @NonNull ImageView ivBaidulogo,
      @NonNull TextView ivBrandname, @NonNull TextView ivDesc, @NonNull ImageView ivIcon,
      @NonNull ImageView ivMain1, @NonNull ImageView ivMain2, @NonNull ImageView ivMain3,
      @NonNull TextView ivTitle, @NonNull TextView nativePermission,
      @NonNull TextView nativePrivacy, @NonNull TextView nativePublisher,
      @NonNull TextView nativeVersion, @NonNull RelativeLayout rlTemplate1) {
    this.rootView = rootView;
    this.appDownloadContainer = appDownloadContainer;
    this.appName = appName;
    this.container = container;
    this.ivAdlogo = ivAdlogo;
    this.ivBaidulogo = ivBaidulogo;
    this.ivBrandname = ivBrandname;
    this.ivDesc = ivDesc;
    this.ivIcon = ivIcon;
    this.ivMain1 = ivMain1;
    this.ivMain2 = ivMain2;
    this.ivMain3 = ivMain3;
    this.ivTitle = ivTitle;
    this.nativePermission = nativePermission;
    this.nativePrivacy = nativePrivacy;
    this.nativePublisher = nativePublisher;
    this.nativeVersion = nativeVersion;
    this.rlTemplate1 = rlTemplate1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedNativeSantuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params, and the view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedNativeSantuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is passed only so the root gets layout params
    // for it, and inflate keeps returning the new root rather than the parent; attaching, when
    // asked, is done by addView below.
    View root = inflater.inflate(R.layout.feed_native_santu_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent. The view is added before bind runs, so a
      // bind failure still leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedNativeSantuItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup.
    int id;
    // break leaves this labeled block on the first null lookup, and id still holds that lookup's
    // id for the code after the block. The return inside is reached only when all sixteen lookups
    // succeeded.
    missingId: {
      id = R.id.app_download_container;
      // findChildViewById searches below the root, not the root itself. Its result is assigned to
      // the declared type, so a view of another class under this id throws ClassCastException here
      // instead of breaking out.
      RelativeLayout appDownloadContainer = ViewBindings.findChildViewById(rootView, id);
      if (appDownloadContainer == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_adlogo;
      ImageView ivAdlogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAdlogo == null) {
        break missingId;
      }

      id = R.id.iv_baidulogo;
      ImageView ivBaidulogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBaidulogo == null) {
        break missingId;
      }

      id = R.id.iv_brandname;
      TextView ivBrandname = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandname == null) {
        break missingId;
      }

      id = R.id.iv_desc;
      TextView ivDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivDesc == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_main1;
      ImageView ivMain1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMain1 == null) {
        break missingId;
      }

      id = R.id.iv_main2;
      ImageView ivMain2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMain2 == null) {
        break missingId;
      }

      id = R.id.iv_main3;
      ImageView ivMain3 = ViewBindings.findChildViewById(rootView, id);
      if (ivMain3 == null) {
        break missingId;
      }

      id = R.id.iv_title;
      TextView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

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

      id = R.id.native_version;
      TextView nativeVersion = ViewBindings.findChildViewById(rootView, id);
      if (nativeVersion == null) {
        break missingId;
      }

      // Taken by casting the root rather than by lookup; a root that is not a RelativeLayout
      // throws ClassCastException here, and id is left unchanged.
      RelativeLayout rlTemplate1 = (RelativeLayout) rootView;

      // The root is cast a second time for rootView, so rootView and rlTemplate1 are the same
      // object.
      return new FeedNativeSantuItemBinding((RelativeLayout) rootView, appDownloadContainer,
          appName, container, ivAdlogo, ivBaidulogo, ivBrandname, ivDesc, ivIcon, ivMain1, ivMain2,
          ivMain3, ivTitle, nativePermission, nativePrivacy, nativePublisher, nativeVersion,
          rlTemplate1);
    }
    // id names only the lookup that failed. For example, a missing iv_title yields a name of the
    // form package:id/iv_title, even if views checked after it are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a binding; no partly filled instance ever reaches the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
