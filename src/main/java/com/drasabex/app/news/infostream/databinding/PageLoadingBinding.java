/*
 * Binds a loading layout, rooted in a RelativeLayout, to its LoadingFlashView child with id
 * loading. inflate builds the tree and optionally attaches it to a parent, then bind resolves the
 * child and throws NullPointerException, naming the id, if it is missing.
 */
package com.drasabex.app.news.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.infostream.R;
import com.drasabex.app.news.infostream.ui.view.LoadingFlashView;

public final class PageLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's LoadingFlashView, so a view of another class under this id throws
   * ClassCastException at lookup.
   */
  @NonNull
  public final LoadingFlashView loading;

  private PageLoadingBinding(@NonNull RelativeLayout rootView, @NonNull LoadingFlashView loading) {
    this.rootView = rootView;
    this.loading = loading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the new root; attaching, if asked, is done on
    // the next line and requires a non-null parent.
    View root = inflater.inflate(R.layout.page_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageLoadingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block holds a single lookup; a break leaves id at R.id.loading so the message
    // can name it.
    missingId: {
      id = R.id.loading;
      LoadingFlashView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new PageLoadingBinding((RelativeLayout) rootView, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
