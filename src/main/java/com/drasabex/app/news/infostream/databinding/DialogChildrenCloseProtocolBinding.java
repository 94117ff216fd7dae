/*
 * Gives typed access to the views of the dialog_children_close_protocol layout, among them an
 * EditText, a LinearLayout and several TextViews. bind checks for each required id in a fixed
 * order and returns a binding only when all are found. The inflate overloads create the tree first
 * and then defer to bind. No listeners or text are set here; the binding only stores references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.infostream.R;

public final class DialogChildrenCloseProtocolBinding implements ViewBinding {
  /**
   * Exposed through getRoot. The cast in bind means the layout's root element has to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final LinearLayout passwordView;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPasswordTip;

  @NonNull
  public final TextView tvTitle;

  private DialogChildrenCloseProtocolBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnBack, @NonNull TextView btnClose, @NonNull EditText etPassword,
      @NonNull LinearLayout passwordView, @NonNull TextView tvPassword,
      @NonNull TextView tvPasswordTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.etPassword = etPassword;
    this.passwordView = passwordView;
    this.tvPassword = tvPassword;
    this.tvPasswordTip = tvPasswordTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and without attaching.
   */
  @NonNull
  public static DialogChildrenCloseProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is applied by addView after inflation rather than by the inflater, so the root
   * is first created with the parent's layout-parameter type. With a null parent and true, it
   * fails at addView.
   */
  @NonNull
  public static DialogChildrenCloseProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_children_close_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from btn_back to tv_title and skip the root itself, so an id placed only on
   * rootView counts as missing.
   */
  @NonNull
  public static DialogChildrenCloseProtocolBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.password_view;
      LinearLayout passwordView = ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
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

      return new DialogChildrenCloseProtocolBinding((ConstraintLayout) rootView, btnBack, btnClose,
          etPassword, passwordView, tvPassword, tvPasswordTip, tvTitle);
    }
    // Example: if et_password and tv_title were both absent, the lookups stop at et_password. The
    // message names only that id, and tv_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
