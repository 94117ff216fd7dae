/*
 * View binding for activity_agvideo: inflate builds the view tree, and bind finds the loading
 * view, list, title bar and placeholder by id and keeps them as typed final fields. Callers set
 * getRoot as the content view and reach children through the fields rather than through repeated
 * lookups. bind returns a binding only when every one of the four children is found; otherwise it
 * throws naming the first missing id.
 */
package com.drasabex.app.news.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.infostream.R;
import com.drasabex.app.news.infostream.ui.view.LoadingFlashView;
import com.drasabex.app.news.infostream.ui.view.TitleBarWhiteDetail;

public final class ActivityAgvideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingFlashView loadingFlashView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBarWhiteDetail titleBar;

  @NonNull
  public final View viewPlaceholder;

  private ActivityAgvideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingFlashView loadingFlashView, @NonNull RecyclerView rv,
      @NonNull TitleBarWhiteDetail titleBar, @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.loadingFlashView = loadingFlashView;
    this.rv = rv;
    this.titleBar = titleBar;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgvideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout params are not resolved against any container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand afterwards, so the binding always wraps the layout
    // root itself; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_agvideo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgvideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks to the shared error path with id still set to the view not found;
    // if rv is missing, id equals R.id.rv and the message names that resource.
    missingId: {
      id = R.id.loading_flash_view;
      LoadingFlashView loadingFlashView = ViewBindings.findChildViewById(rootView, id);
      if (loadingFlashView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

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

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityAgvideoBinding((ConstraintLayout) rootView, loadingFlashView, rv, titleBar,
          viewPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
