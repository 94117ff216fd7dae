/*
 * Binds the feed_native_santu_item3 layout to typed fields: a root RelativeLayout, a LinearLayout
 * container, three main image views, and the text, logo and icon views around them. Either inflate
 * method builds the hierarchy and passes it to bind. bind resolves sixteen children by id, stops
 * at the first absent one, and only then constructs the binding, so every public field is
 * non-null. The root is exposed twice, through getRoot and through rlTemplate3.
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

public final class FeedNativeSantuItem3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout appDownloadContainer;

  @NonNull
  public final TextView appName;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView nativeAdlogo;

  @NonNull
  public final ImageView nativeBaidulogo;

  @NonNull
  public final TextView nativeBrandName;

  @NonNull
  public final ImageView nativeIconImage;

  /**
   * nativeMain1 through nativeMain3 come from three separate required lookups, so the layout must
   * provide all three ids or bind fails.
   */
  @NonNull
  public final ImageView nativeMain1;

  @NonNull
  public final ImageView nativeMain2;

  @NonNull
  public final ImageView nativeMain3;

  @NonNull
  public final TextView nativePermission;

  @NonNull
  public final TextView nativePrivacy;

  @NonNull
  public final TextView nativePublisher;

  @NonNull
  public final TextView nativeText;

  @NonNull
  public final TextView nativeTitle;

  @NonNull
  public final TextView nativeVersion;

  /**
   * Holds the same object as rootView; bind assigns both from the one root.
   */
  @NonNull
  public final RelativeLayout rlTemplate3;

  /**
   * Private, so instances come only from bind, which reaches this call only when all sixteen
   * lookups returned a view.
   */
  private FeedNativeSantuItem3Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout appDownloadContainer, @NonNull TextView appName,
      @NonNull LinearLayout container, @NonNull ImageView nativeAdlogo,
      @NonNull ImageView nativeBaidulogo, @NonNull TextView nativeBrandName,
      @NonNull ImageView nativeIconImage, @NonNull ImageView nativeMain1,
      @NonNull ImageView nativeMain2, @NonNull ImageView nativeMain3,
      @NonNull TextView nativePermission, @NonNull TextView nativePrivacy,
      @NonNull TextView nativePublisher, @NonNull TextView nativeText,
      @NonNull TextView nativeTitle, @NonNull TextView nativeVersion,
      @NonNull RelativeLayout rlTemplate3) {
    this.rootView = rootView;
    this.appDownloadContainer = appDownloadContainer;
    this.appName = appName;
    this.container = container;
    this.nativeAdlogo = nativeAdlogo;
    this.nativeBaidulogo = nativeBaidulogo;
    this.nativeBrandName = nativeBrandName;
    this.nativeIconImage = nativeIconImage;
    this.nativeMain1 = nativeMain1;
    this.nativeMain2 = nativeMain2;
    this.nativeMain3 = nativeMain3;
    this.nativePermission = nativePermission;
    this.nativePrivacy = nativePrivacy;
    this.nativePublisher = nativePublisher;
    this.nativeText = nativeText;
    this.nativeTitle = nativeTitle;
    this.nativeVersion = nativeVersion;
    this.rlTemplate3 = rlTemplate3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedNativeSantuItem3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the layout gets no parent layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedNativeSantuItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so the parent only supplies layout parameters, and addView
    // below attaches when requested. A true attachToParent with a null parent makes addView throw
    // a NullPointerException.
    View root = inflater.inflate(R.layout.feed_native_santu_item3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedNativeSantuItem3Binding bind(@NonNull View rootView) {
    // On a missing child, id holds the id of the first view not found.
    int id;
    // Each step stores its id before looking up, so breaking out of this labelled block leaves id
    // on the first child not found and skips the rest. For example, with native_main2 absent,
    // native_main1 is found, id becomes R.id.native_main2, native_main3 is never searched and the
    // exception names native_main2.
    missingId: {
      id = R.id.app_download_container;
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

      id = R.id.native_main1;
      ImageView nativeMain1 = ViewBindings.findChildViewById(rootView, id);
      if (nativeMain1 == null) {
        break missingId;
      }

      id = R.id.native_main2;
      ImageView nativeMain2 = ViewBindings.findChildViewById(rootView, id);
      if (nativeMain2 == null) {
        break missingId;
      }

      id = R.id.native_main3;
      ImageView nativeMain3 = ViewBindings.findChildViewById(rootView, id);
      if (nativeMain3 == null) {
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

      id = R.id.native_text;
      TextView nativeText = ViewBindings.findChildViewById(rootView, id);
      if (nativeText == null) {
        break missingId;
      }

      id = R.id.native_title;
      TextView nativeTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeTitle == null) {
        break missingId;
      }

      id = R.id.native_version;
      TextView nativeVersion = ViewBindings.findChildViewById(rootView, id);
      if (nativeVersion == null) {
        break missingId;
      }

      // The cast comes after all sixteen lookups, so a missing child is reported before a wrong
      // root type; a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlTemplate3 = (RelativeLayout) rootView;

      // The same root goes in twice, as rootView and as rlTemplate3, so both fields refer to one
      // RelativeLayout.
      return new FeedNativeSantuItem3Binding((RelativeLayout) rootView, appDownloadContainer,
          appName, container, nativeAdlogo, nativeBaidulogo, nativeBrandName, nativeIconImage,
          nativeMain1, nativeMain2, nativeMain3, nativePermission, nativePrivacy, nativePublisher,
          nativeText, nativeTitle, nativeVersion, rlTemplate3);
    }
    // getResourceName turns the numeric id left by the failed lookup into its package:type/entry
    // name, so the message identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
