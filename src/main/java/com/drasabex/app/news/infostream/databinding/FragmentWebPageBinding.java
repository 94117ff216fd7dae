/*
 * Binds the fragment_web_page layout to typed final fields for its RelativeLayout root and eleven
 * named children. Inflation builds the tree, optionally adds it to a parent, and hands the root to
 * bind. bind finds each child by id and stops at the first absent one, throwing
 * NullPointerException with that id's resource name. The root doubles as the rl field, so getRoot
 * and rl return the same view.
 */
package com.drasabex.app.news.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.infostream.R;
import com.drasabex.app.news.infostream.ui.search.flowlayout.TagFlowLayout;

public final class FragmentWebPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final EditText etSearchEdit;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TagFlowLayout recentlySearchRlv;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RecyclerView searchHint;

  @NonNull
  public final LinearLayout searchHistory;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final View viewPlaceholder;

  @NonNull
  public final RelativeLayout webAddressBar;

  private FragmentWebPageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView deleteIv,
      @NonNull EditText etSearchEdit, @NonNull ImageView ivBack, @NonNull ImageView ivClearSearch,
      @NonNull ImageView ivSearch, @NonNull TagFlowLayout recentlySearchRlv,
      @NonNull RelativeLayout rl, @NonNull RecyclerView searchHint,
      @NonNull LinearLayout searchHistory, @NonNull TextView tvSearch,
      @NonNull View viewPlaceholder, @NonNull RelativeLayout webAddressBar) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.etSearchEdit = etSearchEdit;
    this.ivBack = ivBack;
    this.ivClearSearch = ivClearSearch;
    this.ivSearch = ivSearch;
    this.recentlySearchRlv = recentlySearchRlv;
    this.rl = rl;
    this.searchHint = searchHint;
    this.searchHistory = searchHistory;
    this.tvSearch = tvSearch;
    this.viewPlaceholder = viewPlaceholder;
    this.webAddressBar = webAddressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; nothing adds the root to any
    // container here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so attachment happens only through the explicit addView
    // call below. bind therefore still receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_web_page, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebPageBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id, which is reported below.
    int id;
    // Each step first stores the id in id, then looks it up; a null result breaks out with id
    // pointing at the missing view. For example, a layout lacking search_hint reports search_hint
    // even if later views are also absent.
    missingId: {
      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.etSearchEdit;
      EditText etSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (etSearchEdit == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClearSearch;
      ImageView ivClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.recentlySearchRlv;
      // The type argument is inferred from the declared TagFlowLayout, so a different view type
      // under this id fails with ClassCastException.
      TagFlowLayout recentlySearchRlv = ViewBindings.findChildViewById(rootView, id);
      if (recentlySearchRlv == null) {
        break missingId;
      }

      // Not a lookup: the root itself becomes rl, and a root that is not a RelativeLayout fails
      // here with ClassCastException instead of the missing-view message.
      RelativeLayout rl = (RelativeLayout) rootView;

      id = R.id.search_hint;
      RecyclerView searchHint = ViewBindings.findChildViewById(rootView, id);
      if (searchHint == null) {
        break missingId;
      }

      id = R.id.searchHistory;
      LinearLayout searchHistory = ViewBindings.findChildViewById(rootView, id);
      if (searchHistory == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      id = R.id.web_address_bar;
      RelativeLayout webAddressBar = ViewBindings.findChildViewById(rootView, id);
      if (webAddressBar == null) {
        break missingId;
      }

      // All eleven children were found; the root is cast once more and passed alongside rl.
      return new FragmentWebPageBinding((RelativeLayout) rootView, deleteIv, etSearchEdit, ivBack,
          ivClearSearch, ivSearch, recentlySearchRlv, rl, searchHint, searchHistory, tvSearch,
          viewPlaceholder, webAddressBar);
    }
    // Only reached via break, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends the full resource name, with package, type and entry, of the missing id to
    // the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
