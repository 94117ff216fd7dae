/*
 * Holds typed references to the views of the details screen: two ConstraintLayouts (root and
 * bottom container), a WebView, an empty-state container and its text, a WebProgress, a
 * TitleBarWhiteDetail and a placeholder view. inflate builds the tree from
 * R.layout.activity_details and passes the root to bind. bind resolves the seven children in a
 * fixed order and throws a NullPointerException naming the first id it cannot find. A returned
 * instance therefore has every field non-null, and the fields never change after construction.
 */
package com.drasabex.app.news.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.infostream.R;
import com.drasabex.app.news.infostream.ui.view.TitleBarWhiteDetail;
import com.drasabex.app.news.infostream.ui.view.WebProgress;

public final class ActivityDetailsBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the passed view to ConstraintLayout, so any other root type fails
   * with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView adWebView;

  /**
   * A nested ConstraintLayout looked up by id, separate from the root.
   */
  @NonNull
  public final ConstraintLayout clBottomFontSet;

  @NonNull
  public final LinearLayout infoStreamEmptyView;

  @NonNull
  public final TextView infoStreamEmptyViewText;

  @NonNull
  public final WebProgress progress;

  /**
   * Typed as TitleBarWhiteDetail, so the view under R.id.titleBar in this layout must be of that
   * class.
   */
  @NonNull
  public final TitleBarWhiteDetail titleBar;

  @NonNull
  public final View viewPlaceholder;

  /**
   * Private, so the only way to get an instance is through bind or inflate.
   */
  private ActivityDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull WebView adWebView,
      @NonNull ConstraintLayout clBottomFontSet, @NonNull LinearLayout infoStreamEmptyView,
      @NonNull TextView infoStreamEmptyViewText, @NonNull WebProgress progress,
      @NonNull TitleBarWhiteDetail titleBar, @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.adWebView = adWebView;
    this.clBottomFontSet = clBottomFontSet;
    this.infoStreamEmptyView = infoStreamEmptyView;
    this.infoStreamEmptyViewText = infoStreamEmptyViewText;
    this.progress = progress;
    this.titleBar = titleBar;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false and adds the root afterwards, so the returned root is always the
    // layout's own view. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The lookup order decides which id is reported. If both the WebView and the progress bar
      // are absent, only R.id.ad_web_view is named, because the lookups stop at the first break.
      id = R.id.ad_web_view;
      WebView adWebView = ViewBindings.findChildViewById(rootView, id);
      if (adWebView == null) {
        break missingId;
      }

      id = R.id.cl_bottom_font_set;
      ConstraintLayout clBottomFontSet = ViewBindings.findChildViewById(rootView, id);
      if (clBottomFontSet == null) {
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

      id = R.id.progress;
      WebProgress progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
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

      // All seven lookups succeeded; the root is cast only at this point.
      return new ActivityDetailsBinding((ConstraintLayout) rootView, adWebView, clBottomFontSet,
          infoStreamEmptyView, infoStreamEmptyViewText, progress, titleBar, viewPlaceholder);
    }
    // Reached only through a break, with id holding the failing lookup's id. getResourceName turns
    // it into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
