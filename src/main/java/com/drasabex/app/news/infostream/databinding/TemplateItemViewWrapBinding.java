/*
 * Binds a layout that is inflated straight into a caller-supplied container, so the container
 * itself serves as the binding's root. inflate adds the layout's children to the parent and then
 * binds against that parent, finding five required views: a frame, an empty-state view and its
 * text, a LoadingFlashView and a list container. bind throws NullPointerException naming the first
 * required view it cannot find.
 */
package com.drasabex.app.news.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.infostream.R;
import com.drasabex.app.news.infostream.ui.view.LoadingFlashView;

public final class TemplateItemViewWrapBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent the caller gave inflate, not a view
   * created by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout infoStreamEmptyView;

  @NonNull
  public final TextView infoStreamEmptyViewText;

  @NonNull
  public final LoadingFlashView loading;

  @NonNull
  public final ConstraintLayout newsCardListContainer;

  private TemplateItemViewWrapBinding(@NonNull View rootView, @NonNull FrameLayout frameContainer,
      @NonNull LinearLayout infoStreamEmptyView, @NonNull TextView infoStreamEmptyViewText,
      @NonNull LoadingFlashView loading, @NonNull ConstraintLayout newsCardListContainer) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.infoStreamEmptyView = infoStreamEmptyView;
    this.infoStreamEmptyViewText = infoStreamEmptyViewText;
    this.loading = loading;
    this.newsCardListContainer = newsCardListContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateItemViewWrapBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards the parent explicitly despite the annotation, since the layout cannot be inflated
    // without a container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's children to the parent, so bind runs on the
    // parent, whose subtree now holds the required views.
    inflater.inflate(R.layout.template_item_view_wrap, parent);
    return bind(parent);
  }

  @NonNull
  public static TemplateItemViewWrapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, and the first view that is absent is the one reported.
      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.info_stream_empty_view;
      LinearLayout infoStreamEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (infoStreamEmptyView == null) {
        break missingId;
      }

      id = R.id.info_stream_empty_view_text;
      TextView infoStreamEmptyViewText = ViewBindings.findChildViewById(rootView, id);
      if (infoStreamEmptyViewText == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingFlashView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.news_card_list_container;
      ConstraintLayout newsCardListContainer = ViewBindings.findChildViewById(rootView, id);
      if (newsCardListContainer == null) {
        break missingId;
      }

      // No cast is needed here because the root is stored as a plain View.
      return new TemplateItemViewWrapBinding(rootView, frameContainer, infoStreamEmptyView,
          infoStreamEmptyViewText, loading, newsCardListContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
