/*
 * Wraps the dialog_layout_backup layout. inflate builds the view tree from that resource,
 * optionally adds it to a parent and passes it to bind. bind finds eleven required children by id
 * and stores them, with the root LinearLayout, in public final fields. The constructor is private,
 * so a binding only comes from inflate or bind, and it either holds every child or is never
 * created.
 */
package com.drasabex.app.news.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.infostream.R;

public final class DialogLayoutBackupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agree;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final TextView backAgree;

  @NonNull
  public final TextView backText;

  @NonNull
  public final TextView disagree;

  @NonNull
  public final TextView finishA;

  @NonNull
  public final TextView id0;

  @NonNull
  public final TextView id1;

  @NonNull
  public final TextView id5;

  @NonNull
  public final TextView id6;

  @NonNull
  public final ScrollView scrollView;

  private DialogLayoutBackupBinding(@NonNull LinearLayout rootView, @NonNull TextView agree,
      @NonNull TextView alertTitle, @NonNull TextView backAgree, @NonNull TextView backText,
      @NonNull TextView disagree, @NonNull TextView finishA, @NonNull TextView id0,
      @NonNull TextView id1, @NonNull TextView id5, @NonNull TextView id6,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.agree = agree;
    this.alertTitle = alertTitle;
    this.backAgree = backAgree;
    this.backText = backText;
    this.disagree = disagree;
    this.finishA = finishA;
    this.id0 = id0;
    this.id1 = id1;
    this.id5 = id5;
    this.id6 = id6;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens only through the explicit
    // addView below. Passing the parent still lets the root get layout params made by that parent.
    View root = inflater.inflate(R.layout.dialog_layout_backup, parent, false);
    // If attachToParent is true and parent is null, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutBackupBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it still names the child that was not
    // found, which the message at the end depends on.
    int id;
    // Each lookup leaves this block on the first absent child, in the order written. So only the
    // first missing id is reported: if back_agree and finishA are both absent, the message names
    // back_agree.
    missingId: {
      id = R.id.agree;
      TextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.alertTitle;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.back_agree;
      TextView backAgree = ViewBindings.findChildViewById(rootView, id);
      if (backAgree == null) {
        break missingId;
      }

      id = R.id.back_text;
      TextView backText = ViewBindings.findChildViewById(rootView, id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.disagree;
      TextView disagree = ViewBindings.findChildViewById(rootView, id);
      if (disagree == null) {
        break missingId;
      }

      id = R.id.finishA;
      TextView finishA = ViewBindings.findChildViewById(rootView, id);
      if (finishA == null) {
        break missingId;
      }

      id = R.id.id0;
      TextView id0 = ViewBindings.findChildViewById(rootView, id);
      if (id0 == null) {
        break missingId;
      }

      id = R.id.id1;
      TextView id1 = ViewBindings.findChildViewById(rootView, id);
      if (id1 == null) {
        break missingId;
      }

      id = R.id.id5;
      TextView id5 = ViewBindings.findChildViewById(rootView, id);
      if (id5 == null) {
        break missingId;
      }

      id = R.id.id6;
      TextView id6 = ViewBindings.findChildViewById(rootView, id);
      if (id6 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so binding a tree whose root is another
      // view type throws ClassCastException.
      return new DialogLayoutBackupBinding((LinearLayout) rootView, agree, alertTitle, backAgree,
          backText, disagree, finishA, id0, id1, id5, id6, scrollView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
