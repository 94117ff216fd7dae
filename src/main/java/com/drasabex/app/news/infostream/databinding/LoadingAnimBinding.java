package com.drasabex.app.news.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.infostream.R;

/**
 * A view binding for the loading_anim.xml layout.
 * This class implements the ViewBinding interface and provides access to the view elements.
 */
public final class LoadingAnimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView loadingAnimImg;

  private LoadingAnimBinding(@NonNull LinearLayout rootView, @NonNull ImageView loadingAnimImg) {
    this.rootView = rootView;
    this.loadingAnimImg = loadingAnimImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of this binding from the layout.
   *
   * @param inflater The layout inflater.
   * @return A new {@link LoadingAnimBinding} instance.
   */
  @NonNull
  public static LoadingAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this binding from the layout.
   *
   * @param inflater The layout inflater.
   * @param parent The parent view.
   * @param attachToParent If true, the inflated layout will be attached to the parent.
   * @return A new {@link LoadingAnimBinding} instance.
   */
  @NonNull
  public static LoadingAnimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Creates a new instance of this binding from the provided view root.
   *
   * @param rootView The view root.
   * @return A new {@link LoadingAnimBinding} instance.
   */
  @NonNull
  public static LoadingAnimBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_anim_img;
      ImageView loadingAnimImg = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimImg == null) {
        break missingId;
      }

      return new LoadingAnimBinding((LinearLayout) rootView, loadingAnimImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
