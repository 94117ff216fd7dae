/*
 * Wraps the dialog_permission layout: a LinearLayout root with four required TextViews. inflate
 * creates the tree and bind looks the four up in order, throwing NullPointerException with the
 * resource name of the first one absent.
 */
package com.drasabex.app.news.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.infostream.R;

public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agree;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final TextView disagree;

  @NonNull
  public final TextView id0;

  private DialogPermissionBinding(@NonNull LinearLayout rootView, @NonNull TextView agree,
      @NonNull TextView alertTitle, @NonNull TextView disagree, @NonNull TextView id0) {
    this.rootView = rootView;
    this.agree = agree;
    this.alertTitle = alertTitle;
    this.disagree = disagree;
    this.id0 = id0;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true the caller's parent must be non-null
    // for addView to work.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so that, after a break, it identifies the missing view.
    int id;
    // Breaking out skips the constructor and falls through to the exception. The order agree,
    // alertTitle, disagree, id0 decides which id is named when several are absent.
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

      id = R.id.disagree;
      TextView disagree = ViewBindings.findChildViewById(rootView, id);
      if (disagree == null) {
        break missingId;
      }

      id = R.id.id0;
      TextView id0 = ViewBindings.findChildViewById(rootView, id);
      if (id0 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout unchecked; a different root type throws
      // ClassCastException.
      return new DialogPermissionBinding((LinearLayout) rootView, agree, alertTitle, disagree, id0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
