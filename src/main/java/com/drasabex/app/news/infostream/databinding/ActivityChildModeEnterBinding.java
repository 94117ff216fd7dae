/*
 * Gives typed access to the views of the activity_child_mode_enter layout. These are three
 * numbered images, three numbered content texts, a back image, tip and confirm texts, a top image
 * and a placeholder view. The inflate overloads create the tree and call bind, which resolves each
 * child by id in declaration order. Construction is all-or-nothing: bind returns an instance only
 * when all twelve children exist. Otherwise it throws a NullPointerException naming the first
 * absent id.
 */
package com.drasabex.app.news.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.infostream.R;

public final class ActivityChildModeEnterBinding implements ViewBinding {
  /**
   * Root of the tree, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChildOk1;

  @NonNull
  public final ImageView ivChildOk2;

  @NonNull
  public final ImageView ivChildOk3;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final TextView tvChildTitleTip;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvConfirmTip;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  /**
   * An ImageView, not a TextView; bind assigns the tv_top_bg lookup to it.
   */
  @NonNull
  public final ImageView tvTopBg;

  @NonNull
  public final View viewPlaceholder;

  /**
   * Private: only bind creates instances, after every lookup has succeeded.
   */
  private ActivityChildModeEnterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChildOk1, @NonNull ImageView ivChildOk2, @NonNull ImageView ivChildOk3,
      @NonNull ImageView ivTitleBack, @NonNull TextView tvChildTitleTip, @NonNull TextView tvConfirm,
      @NonNull TextView tvConfirmTip, @NonNull TextView tvContent1, @NonNull TextView tvContent2,
      @NonNull TextView tvContent3, @NonNull ImageView tvTopBg, @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.ivChildOk1 = ivChildOk1;
    this.ivChildOk2 = ivChildOk2;
    this.ivChildOk3 = ivChildOk3;
    this.ivTitleBack = ivTitleBack;
    this.tvChildTitleTip = tvChildTitleTip;
    this.tvConfirm = tvConfirm;
    this.tvConfirmTip = tvConfirmTip;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvTopBg = tvTopBg;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChildModeEnterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChildModeEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as this layout's root. With true it would
    // return parent, which bind could not use.
    View root = inflater.inflate(R.layout.activity_child_mode_enter, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChildModeEnterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup, so breaking out of missingId leaves it naming the
      // view that was not found. For example, if tv_content2 is absent, the lookups for
      // tv_content3, tv_top_bg and view_placeholder are never attempted.
      id = R.id.iv_child_ok1;
      ImageView ivChildOk1 = ViewBindings.findChildViewById(rootView, id);
      if (ivChildOk1 == null) {
        break missingId;
      }

      id = R.id.iv_child_ok2;
      ImageView ivChildOk2 = ViewBindings.findChildViewById(rootView, id);
      if (ivChildOk2 == null) {
        break missingId;
      }

      id = R.id.iv_child_ok3;
      ImageView ivChildOk3 = ViewBindings.findChildViewById(rootView, id);
      if (ivChildOk3 == null) {
        break missingId;
      }

      id = R.id.iv_title_back;
      ImageView ivTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.tv_child_title_tip;
      TextView tvChildTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvChildTitleTip == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_confirm_tip;
      TextView tvConfirmTip = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmTip == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_content3;
      TextView tvContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = R.id.tv_top_bg;
      // findChildViewById returns the declared type, so a view with this id of another class fails
      // with ClassCastException.
      ImageView tvTopBg = ViewBindings.findChildViewById(rootView, id);
      if (tvTopBg == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all lookups. It becomes the root,
      // and the children go into the matching fields.
      return new ActivityChildModeEnterBinding((ConstraintLayout) rootView, ivChildOk1, ivChildOk2,
          ivChildOk3, ivTitleBack, tvChildTitleTip, tvConfirm, tvConfirmTip, tvContent1, tvContent2,
          tvContent3, tvTopBg, viewPlaceholder);
    }
    // Reports the id's resource name, looked up through the view's own resources, rather than its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
