/*
 * Gives typed access to the views of the activity_child_forgot_password layout: a title area with
 * a back image, another image, several text views, a confirm text and a placeholder view. The
 * inflate overloads build the tree and pass its root to bind. bind resolves twelve children by id
 * in a fixed order and stops at the first one that is absent. Construction is all-or-nothing:
 * either every field is filled and the instance is returned, or a NullPointerException names the
 * missing id.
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

public final class ActivityChildForgotPasswordBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot and otherwise kept private.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivTitleBack;

  /**
   * The numbered text fields are tv1, tv2, tv3, tv5 and tv6, following the layout ids. This
   * binding has no tv4 field.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFindApp;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewPlaceholder;

  /**
   * Private so that instances come only from bind, after every lookup has returned a view.
   */
  private ActivityChildForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView imageView,
      @NonNull ImageView ivTitleBack, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv5, @NonNull TextView tv6,
      @NonNull TextView tvConfirm, @NonNull TextView tvFindApp, @NonNull TextView tvTitle,
      @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.imageView = imageView;
    this.ivTitleBack = ivTitleBack;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tvConfirm = tvConfirm;
    this.tvFindApp = tvFindApp;
    this.tvTitle = tvTitle;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChildForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the returned root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChildForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return this layout's root instead of parent. Attaching,
    // when requested, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_child_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChildForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order the fields are declared. id is updated before each one, so
      // breaking out carries the failing id to the error path.
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_title_back;
      ImageView ivTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_find_app;
      TextView tvFindApp = ViewBindings.findChildViewById(rootView, id);
      if (tvFindApp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views. The cast to ConstraintLayout throws
      // ClassCastException for any other root type.
      return new ActivityChildForgotPasswordBinding((ConstraintLayout) rootView, clTitle, imageView,
          ivTitleBack, tv1, tv2, tv3, tv5, tv6, tvConfirm, tvFindApp, tvTitle, viewPlaceholder);
    }
    // getResourceName gives the id in package:type/entry form, which is appended to the message.
    // For example, it names tv_find_app when the layout lacks that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
