/*
 * Binds the layout_kb_audit_mode layout to typed fields. inflate inflates the layout and hands its
 * root to bind. bind looks up a TabLayout, a dividing-line View and a MyCustomViewPager by ID and
 * stores them, with the ConstraintLayout root, in a new holder whose fields are all final. A
 * caller can also skip inflate and call bind on a view tree it already has; bind throws as soon as
 * one of the three views cannot be found.
 */
package com.drasabex.app.news.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.drasabex.app.news.infostream.R;
import com.drasabex.app.news.infostream.ui.view.MyCustomViewPager;

public final class LayoutKbAuditModeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final View viewDividingLine;

    @NonNull
    public final MyCustomViewPager viewPager;

    private LayoutKbAuditModeBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabs,
            @NonNull View viewDividingLine, @NonNull MyCustomViewPager viewPager) {
        this.rootView = rootView;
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
    public static LayoutKbAuditModeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the root no layout parameters from a container and leaves it
        // unattached, so the caller must add getRoot() to a view tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutKbAuditModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the inflater returns the layout's own root and not the
        // parent; attaching is done separately below, which requires a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_kb_audit_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutKbAuditModeBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break leaves id naming the first view not
        // found, checked in the order tabs, divider, pager.
        missingId: {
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

            return new LayoutKbAuditModeBinding((ConstraintLayout) rootView, tabs,
                    viewDividingLine, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
