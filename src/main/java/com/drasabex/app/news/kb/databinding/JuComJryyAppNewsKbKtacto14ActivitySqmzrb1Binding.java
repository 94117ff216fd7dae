/*
 * Inflates a layout whose root is a LinearLayout and binds its single required TextView. Both
 * inflate overloads end in bind, which looks the TextView up by ID and either returns an immutable
 * binding holding both views or throws an exception naming the missing ID.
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

import com.drasabex.app.news.kb.R;

public final class JuComJryyAppNewsKbKtacto14ActivitySqmzrb1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextWvlfeg;

  private JuComJryyAppNewsKbKtacto14ActivitySqmzrb1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextWvlfeg) {
    this.rootView = rootView;
    this.tvTextWvlfeg = tvTextWvlfeg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JuComJryyAppNewsKbKtacto14ActivitySqmzrb1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JuComJryyAppNewsKbKtacto14ActivitySqmzrb1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.ju_com_drasabex_app_news_kb_ktacto14_activity_sqmzrb1, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JuComJryyAppNewsKbKtacto14ActivitySqmzrb1Binding bind(@NonNull View rootView) {
    // Leaves the block when the required view is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.tv_text_wvlfeg;
      TextView tvTextWvlfeg = ViewBindings.findChildViewById(rootView, id);
      if (tvTextWvlfeg == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout.
      return new JuComJryyAppNewsKbKtacto14ActivitySqmzrb1Binding((LinearLayout) rootView,
          tvTextWvlfeg);
    }
    // Converts the numeric ID into its resource name so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
