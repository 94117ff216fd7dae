/*
 * Holds direct references to the views of the cpu_item_onepic layout. These are a LinearLayout
 * root, a Material ShapeableImageView, two plain View lines, a TextView and a nested LinearLayout.
 * inflate builds the layout and delegates to bind, which looks each child up by ID and only then
 * constructs the binding. If any child is absent, bind throws instead of returning.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.drasabex.app.news.infostream.R;

public final class CpuItemOnepicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imageCc;

  /**
   * Typed only as View, so callers need a cast for any subclass-specific methods.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineBottomBorder;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout topTextView;

  private CpuItemOnepicBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imageCc, @NonNull View lineBottom,
      @NonNull View lineBottomBorder, @NonNull TextView textView,
      @NonNull LinearLayout topTextView) {
    this.rootView = rootView;
    this.imageCc = imageCc;
    this.lineBottom = lineBottom;
    this.lineBottomBorder = lineBottomBorder;
    this.textView = textView;
    this.topTextView = topTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpuItemOnepicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpuItemOnepicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching is done separately so the
    // return value is always the layout root.
    View root = inflater.inflate(R.layout.cpu_item_onepic, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpuItemOnepicBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the code after this block; id then holds the ID of the first
    // missing view.
    missingId: {
      id = R.id.image_cc;
      ShapeableImageView imageCc = ViewBindings.findChildViewById(rootView, id);
      if (imageCc == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_bottom_border;
      View lineBottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (lineBottomBorder == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.top_text_view;
      // Assigning to LinearLayout casts the found view, so a view of another type under
      // top_text_view would throw ClassCastException here.
      LinearLayout topTextView = ViewBindings.findChildViewById(rootView, id);
      if (topTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching getRoot's return type.
      return new CpuItemOnepicBinding((LinearLayout) rootView, imageCc, lineBottom,
          lineBottomBorder, textView, topTextView);
    }
    // Produces a message naming the missing view's resource, such as one ending in
    // id/line_bottom_border when that is the first lookup to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
