/*
 * Binds a layout whose root is a LinearLayout holding one required TextView. It names the layout
 * and the child only by numeric resource ids, not by R constants, so those numbers are tied to the
 * ids assigned in the app's resource table. bind returns the binding when the TextView is found
 * and throws a NullPointerException naming the id when it is not.
 */
package com.drasabex.app.news.kb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class JuComJryyAppNewsKbExtraActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextLabel;

  private JuComJryyAppNewsKbExtraActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextLabel) {
    this.rootView = rootView;
    this.tvTextLabel = tvTextLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JuComJryyAppNewsKbExtraActivityMainBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JuComJryyAppNewsKbExtraActivityMainBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind then casts and
    // searches.
    View root = inflater.inflate(2131558669, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JuComJryyAppNewsKbExtraActivityMainBinding bind(@NonNull View rootView) {
    // The only required child is looked up; if it is missing, the block is left with its id
    // for the error message.
    int id;
    // With a single lookup there is only one id the error path can ever report.
    missingId: {
      id = 2131363870;
      TextView tvTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTextLabel == null) {
        break missingId;
      }

      // The cast requires the inflated layout's root to be a LinearLayout, as getRoot declares.
      return new JuComJryyAppNewsKbExtraActivityMainBinding((LinearLayout) rootView,
          tvTextLabel);
    }
    // getResourceName maps the literal id back to its resource name, so the message is readable
    // even though the code holds only the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
