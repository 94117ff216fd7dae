/*
 * Binds a settings screen layout, rooted in a LinearLayout, to three children: a FrameLayout
 * container, the app's TitleBarWhiteDetail title bar and a plain View. inflate builds the tree,
 * optionally attaches it to a parent, and passes the root to bind. bind resolves the three ids in
 * order and builds the binding only when all of them are present, throwing with the first missing
 * id otherwise.
 */
package com.drasabex.app.news.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.infostream.R;
import com.drasabex.app.news.infostream.ui.view.TitleBarWhiteDetail;

public final class SettingsActivity2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TitleBarWhiteDetail titleBar;

  /**
   * Declared as a plain View, so the lookup accepts any view class under view_placeholder.
   */
  @NonNull
  public final View viewPlaceholder;

  private SettingsActivity2Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull TitleBarWhiteDetail titleBar,
      @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.titleBar = titleBar;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsActivity2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsActivity2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the new root, not the parent; a true attachToParent
    // with a null parent throws on the next line.
    View root = inflater.inflate(R.layout.settings_activity2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsActivity2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If fl_container is found but titleBar is not, the block is left with id equal to
    // R.id.titleBar and view_placeholder is never looked up.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // Unlike the underscore ids around it, this resource id is camel-case titleBar, so a rename
      // in the layout has to match this reference exactly.
      id = R.id.titleBar;
      TitleBarWhiteDetail titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // Reached only when all three views exist; the cast requires the layout root to be a
      // LinearLayout.
      return new SettingsActivity2Binding((LinearLayout) rootView, flContainer, titleBar,
          viewPlaceholder);
    }
    // getResourceName turns the failing id into its resource name so the exception says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
