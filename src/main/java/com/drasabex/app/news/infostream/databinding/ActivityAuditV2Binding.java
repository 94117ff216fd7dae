/*
 * Binding for activity_audit_v2, whose only bound view is its ConstraintLayout root, so bind
 * performs no child lookups and just wraps that root.
 */
package com.drasabex.app.news.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drasabex.app.news.infostream.R;

public final class ActivityAuditV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityAuditV2Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuditV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuditV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand only when attachToParent is true, which then needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_audit_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuditV2Binding bind(@NonNull View rootView) {
    // With no children to look up there is no missing-id path; this check turns a null root into a
    // NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityAuditV2Binding((ConstraintLayout) rootView);
  }
}
