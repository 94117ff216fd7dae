/*
 * Gives typed access to the views of the dialog_children_protocol layout. These cover a
 * NestedScrollView, an AppCompatImageView, an EditText, several TextViews and one view held only
 * as a plain View. Callers either inflate the layout, which then runs bind on the new root, or
 * call bind on a tree they already have. bind stops at the first required id it cannot find and
 * throws with that id's resource name, so a binding exists only for a tree containing all of them.
 */
package com.drasabex.app.news.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.infostream.R;

public final class DialogChildrenProtocolBinding implements ViewBinding {
  /**
   * Available via getRoot. bind casts the root to ConstraintLayout, so the layout's root element
   * must be of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnOpen;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final LinearLayout passwordView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPasswordTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as View, so whatever class the layout places at this id satisfies bind.
   */
  @NonNull
  public final View view;

  private DialogChildrenProtocolBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnClose, @NonNull TextView btnOpen, @NonNull EditText etPassword,
      @NonNull AppCompatImageView ivLogo, @NonNull LinearLayout passwordView,
      @NonNull NestedScrollView scrollView, @NonNull TextView tv, @NonNull TextView tvPassword,
      @NonNull TextView tvPasswordTip, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOpen = btnOpen;
    this.etPassword = etPassword;
    this.ivLogo = ivLogo;
    this.passwordView = passwordView;
    this.scrollView = scrollView;
    this.tv = tv;
    this.tvPassword = tvPassword;
    this.tvPasswordTip = tvPasswordTip;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching.
   */
  @NonNull
  public static DialogChildrenProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches here; parent only shapes the root's layout parameters. addView
   * attaches when asked, which needs a non-null parent.
   */
  @NonNull
  public static DialogChildrenProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_children_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChildrenProtocolBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_open;
      TextView btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // Assignment casts the found view to AppCompatImageView, so a view at iv_logo outside that
      // type throws ClassCastException rather than being reported as missing.
      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.password_view;
      LinearLayout passwordView = ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_password_tip;
      TextView tvPasswordTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only presence is checked here, since any View subclass matches the declared type.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new DialogChildrenProtocolBinding((ConstraintLayout) rootView, btnClose, btnOpen,
          etPassword, ivLogo, passwordView, scrollView, tv, tvPassword, tvPasswordTip, tvTitle,
          view);
    }
    // Example: a tree lacking only scrollView passes the first five lookups and breaks with id set
    // to R.id.scrollView. The message then ends with that id's name, in the package:id/scrollView
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
