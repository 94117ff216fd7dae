/*
 * Wraps the dialog_layout view tree, whose root must be a LinearLayout, and exposes its twelve
 * named children as typed final fields so callers need no findViewById calls of their own. inflate
 * builds the tree and hands it to bind, or callers use bind directly on a view they already
 * inflated. bind resolves every child once, and the instance keeps those references for its
 * lifetime. A layout missing any expected id fails at once with an exception instead of giving a
 * partly filled binding.
 */
package com.drasabex.app.news.kb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.kb.R;

public final class DialogLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree; private, and reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout agree;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final ConstraintLayout backAgree;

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

  @NonNull
  public final TextView tvNextAgree;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private DialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout agree,
      @NonNull TextView alertTitle, @NonNull ConstraintLayout backAgree, @NonNull TextView backText,
      @NonNull TextView disagree, @NonNull TextView finishA, @NonNull TextView id0,
      @NonNull TextView id1, @NonNull TextView id5, @NonNull TextView id6,
      @NonNull ScrollView scrollView, @NonNull TextView tvNextAgree) {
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
    this.tvNextAgree = tvNextAgree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand below, because with attach set LayoutInflater
    // returns the parent rather than the layout root that bind needs. When attachToParent is true
    // the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn and stops at the first one that is missing.
    int id;
    // A missing view breaks out of this labeled block with id still holding that view's resource
    // id, and only a complete run reaches the return. Checks follow field order, so if alertTitle
    // and disagree are both absent, only alertTitle is reported.
    missingId: {
      id = R.id.agree;
      ConstraintLayout agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.alertTitle;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.back_agree;
      ConstraintLayout backAgree = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_next_agree;
      TextView tvNextAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvNextAgree == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogLayoutBinding((LinearLayout) rootView, agree, alertTitle, backAgree,
          backText, disagree, finishA, id0, id1, id5, id6, scrollView, tvNextAgree);
    }
    // Turns the numeric id into its resource name, so a missing back_text yields "Missing required
    // view with ID: <package>:id/back_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
