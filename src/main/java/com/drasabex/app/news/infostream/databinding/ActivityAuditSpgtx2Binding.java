/*
 * View binding for activity_audit_spgtx2, the same set as the audit layout plus a placeholder
 * view: title container, title setting row, tabs, dividing line, custom view pager and
 * placeholder. inflate builds the layout and hands its root to bind, which looks up all six
 * children by id and stores them as final fields. If any is absent, bind throws rather than
 * returning a partial binding, and getRoot yields the ConstraintLayout root for use as content
 * view.
 */
package com.drasabex.app.news.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.drasabex.app.news.infostream.R;
import com.drasabex.app.news.infostream.ui.view.MyCustomViewPager;

public final class ActivityAuditSpgtx2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final LinearLayout llTitleSetting;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final View viewDividingLine;

  @NonNull
  public final MyCustomViewPager viewPager;

  @NonNull
  public final View viewPlaceholder;

  private ActivityAuditSpgtx2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull LinearLayout llTitleSetting,
      @NonNull TabLayout tabs, @NonNull View viewDividingLine, @NonNull MyCustomViewPager viewPager,
      @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.llTitleSetting = llTitleSetting;
    this.tabs = tabs;
    this.viewDividingLine = viewDividingLine;
    this.viewPager = viewPager;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuditSpgtx2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout params stay unresolved until it is placed
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuditSpgtx2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in the inflate call; when attachToParent is true the root is added by
    // hand, which needs a non-null parent, so the returned binding still wraps the layout root.
    View root = inflater.inflate(R.layout.activity_audit_spgtx2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuditSpgtx2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups go in a fixed order and stop at the first null, so only the first missing view is
    // reported; if both view_pager and view_placeholder are absent, the message names view_pager.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.ll_title_setting;
      LinearLayout llTitleSetting = ViewBindings.findChildViewById(rootView, id);
      if (llTitleSetting == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.view_dividing_line;
      View viewDividingLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDividingLine == null) {
        break missingId;
      }

      id = R.id.view_pager;
      MyCustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The placeholder is the one view this binding adds over the audit layout; a layout without
      // it fails here.
      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; another type throws ClassCastException.
      return new ActivityAuditSpgtx2Binding((ConstraintLayout) rootView, clTitle, llTitleSetting,
          tabs, viewDividingLine, viewPager, viewPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
