/*
 * Gives typed access to the views of the dialog_children_timeout layout: TextViews, an EditText
 * and a LinearLayout. inflate builds the tree and calls bind, which fetches each required id in
 * turn. bind constructs the binding when every lookup succeeds and otherwise throws with the first
 * missing id's name. Nothing here sets text or handles input.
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

public final class DialogChildrenTimeoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the ConstraintLayout cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnDelayed;

  @NonNull
  public final TextView btnQuit;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final LinearLayout passwordView;

  @NonNull
  public final TextView tvPasswordTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only by bind, with views it has already found.
   */
  private DialogChildrenTimeoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnClose, @NonNull TextView btnDelayed, @NonNull TextView btnQuit,
      @NonNull EditText etPassword, @NonNull LinearLayout passwordView,
      @NonNull TextView tvPasswordTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDelayed = btnDelayed;
    this.btnQuit = btnQuit;
    this.etPassword = etPassword;
    this.passwordView = passwordView;
    this.tvPasswordTip = tvPasswordTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with parent null and attachToParent false.
   */
  @NonNull
  public static DialogChildrenTimeoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment happens through addView after the inflater returns, never inside inflate, so the
   * parent is first used only for the root's layout parameters. Passing true with a null parent
   * fails at addView.
   */
  @NonNull
  public static DialogChildrenTimeoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_children_timeout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a ConstraintLayout root. btn_close through tv_title are searched among its descendants,
   * not on the root itself.
   */
  @NonNull
  public static DialogChildrenTimeoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_delayed;
      TextView btnDelayed = ViewBindings.findChildViewById(rootView, id);
      if (btnDelayed == null) {
        break missingId;
      }

      id = R.id.btn_quit;
      TextView btnQuit = ViewBindings.findChildViewById(rootView, id);
      if (btnQuit == null) {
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

      return new DialogChildrenTimeoutBinding((ConstraintLayout) rootView, btnClose, btnDelayed,
          btnQuit, etPassword, passwordView, tvPasswordTip, tvTitle);
    }
    // Example: if only tv_password_tip is missing, the first five lookups pass and id holds
    // R.id.tv_password_tip at the break. getResourceName turns it into the text appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
