/*
 * Binds a layout that is inflated straight into a caller-supplied container and holds one required
 * ImageView. inflate adds the layout's children to the parent and then binds against that parent,
 * so getRoot returns the parent. bind throws NullPointerException naming the view if it is
 * missing.
 */
package com.drasabex.app.news.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.infostream.R;

public final class TopRefreshLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivTopRefresh;

  private TopRefreshLayoutBinding(@NonNull View rootView, @NonNull ImageView ivTopRefresh) {
    this.rootView = rootView;
    this.ivTopRefresh = ivTopRefresh;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TopRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because this layout can only be inflated into an existing container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the children to the parent, so the image is then found by
    // searching the parent's subtree.
    inflater.inflate(R.layout.top_refresh_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static TopRefreshLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup; when it fails, the resource name of this id goes into the exception
      // message.
      id = R.id.iv_top_refresh;
      ImageView ivTopRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivTopRefresh == null) {
        break missingId;
      }

      return new TopRefreshLayoutBinding(rootView, ivTopRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
