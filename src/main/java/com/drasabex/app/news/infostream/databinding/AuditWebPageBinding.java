/*
 * Binds the audit_web_page layout to typed, final view fields, including an EasyNestedWebView and
 * a TagFlowLayout. Both inflate overloads create the view tree and pass its root to bind. bind
 * resolves each required child by id and throws NullPointerException naming the first id it cannot
 * find. The root must be a RelativeLayout; getRoot returns it and the rl field also holds it. The
 * private constructor is reached only from bind, after every lookup succeeds.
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
import com.drasabex.app.news.kb.search.EasyNestedWebView;

public final class AuditWebPageBinding implements ViewBinding {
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
  public final EasyNestedWebView pageWebview;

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

  private AuditWebPageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView deleteIv,
      @NonNull EditText etSearchEdit, @NonNull ImageView ivBack, @NonNull ImageView ivClearSearch,
      @NonNull ImageView ivSearch, @NonNull EasyNestedWebView pageWebview,
      @NonNull TagFlowLayout recentlySearchRlv, @NonNull RelativeLayout rl,
      @NonNull RecyclerView searchHint, @NonNull LinearLayout searchHistory,
      @NonNull TextView tvSearch, @NonNull View viewPlaceholder,
      @NonNull RelativeLayout webAddressBar) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.etSearchEdit = etSearchEdit;
    this.ivBack = ivBack;
    this.ivClearSearch = ivClearSearch;
    this.ivSearch = ivSearch;
    this.pageWebview = pageWebview;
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
  public static AuditWebPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuditWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attach false, which lets the inflater size the root for that parent
    // while the addView below decides attachment on its own.
    View root = inflater.inflate(R.layout.audit_web_page, parent, false);
    // With attachToParent true, parent must be non-null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuditWebPageBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id, which is reported below.
    int id;
    // Lookups go in a fixed order, so if several views are absent only the first one checked is
    // reported: deleteIv before etSearchEdit, and so on.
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

      id = R.id.page_webview;
      // findChildViewById infers EasyNestedWebView from the assignment, so a view of another type
      // under this id fails with ClassCastException rather than returning null.
      EasyNestedWebView pageWebview = ViewBindings.findChildViewById(rootView, id);
      if (pageWebview == null) {
        break missingId;
      }

      id = R.id.recentlySearchRlv;
      TagFlowLayout recentlySearchRlv = ViewBindings.findChildViewById(rootView, id);
      if (recentlySearchRlv == null) {
        break missingId;
      }

      // rl is taken from the root rather than looked up, so this cast throws ClassCastException if
      // the layout's root is not a RelativeLayout. The cast runs only after the seven earlier
      // lookups succeed.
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

      // Reached only when all twelve looked-up children are non-null; the root is passed both as
      // rootView and, through rl, as the same object.
      return new AuditWebPageBinding((RelativeLayout) rootView, deleteIv, etSearchEdit, ivBack,
          ivClearSearch, ivSearch, pageWebview, recentlySearchRlv, rl, searchHint, searchHistory,
          tvSearch, viewPlaceholder, webAddressBar);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
