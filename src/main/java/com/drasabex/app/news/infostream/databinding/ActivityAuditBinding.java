/*
 * View binding for activity_audit: inflate builds the layout, and bind finds the title container,
 * title setting row, tab layout, dividing line and custom view pager by id and holds them as typed
 * final fields. getRoot returns the ConstraintLayout that serves as content view. bind either
 * returns a complete binding or throws for the first required view it cannot find, so no field of
 * a returned binding is null.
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

public final class ActivityAuditBinding implements ViewBinding {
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

  private ActivityAuditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull LinearLayout llTitleSetting,
      @NonNull TabLayout tabs, @NonNull View viewDividingLine,
      @NonNull MyCustomViewPager viewPager) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.llTitleSetting = llTitleSetting;
    this.tabs = tabs;
    this.viewDividingLine = viewDividingLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; the root is added to parent only when asked, which
    // requires parent to be non-null, and bind then receives the layout root either way.
    View root = inflater.inflate(R.layout.activity_audit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Control leaves this block either by returning the binding or by breaking out with id holding
    // the missing view; if tabs is absent, id is R.id.tabs and getResourceName turns it into the
    // name shown in the exception.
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

      // Casting assumes the root is a ConstraintLayout; another root type makes this throw
      // ClassCastException.
      return new ActivityAuditBinding((ConstraintLayout) rootView, clTitle, llTitleSetting, tabs,
          viewDividingLine, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
