/*
 * Binds the layout_template_container layout, whose root is a TemplatePager, to six typed child
 * views: two LinearLayouts, a FrameLayout, the TabLayout tabs1, a dividing-line View and a
 * MyCustomViewPager. inflate creates the view tree and delegates to bind. bind looks up each child
 * by ID in field order and builds the holder only if all of them are found; otherwise it throws
 * with the name of the first missing ID. The fields are final, so a binding always refers to the
 * one view tree it was built from.
 */
package com.drasabex.app.news.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.drasabex.app.news.infostream.R;
import com.drasabex.app.news.infostream.ui.view.MyCustomViewPager;
import com.drasabex.app.news.infostream.ui.view.TemplatePager;

public final class LayoutTemplateContainerBinding implements ViewBinding {
    /**
     * Typed as TemplatePager, so getRoot returns that class and callers can use its members
     * without a cast.
     */
    @NonNull
    private final TemplatePager rootView;

    @NonNull
    public final LinearLayout ivTitleSetting;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final FrameLayout llSplashContainer;

    @NonNull
    public final TabLayout tabs1;

    @NonNull
    public final View viewDividingLine;

    @NonNull
    public final MyCustomViewPager viewPager;

    private LayoutTemplateContainerBinding(@NonNull TemplatePager rootView,
            @NonNull LinearLayout ivTitleSetting, @NonNull LinearLayout llContainer,
            @NonNull FrameLayout llSplashContainer, @NonNull TabLayout tabs1,
            @NonNull View viewDividingLine, @NonNull MyCustomViewPager viewPager) {
        this.rootView = rootView;
        this.ivTitleSetting = ivTitleSetting;
        this.llContainer = llContainer;
        this.llSplashContainer = llSplashContainer;
        this.tabs1 = tabs1;
        this.viewDividingLine = viewDividingLine;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public TemplatePager getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTemplateContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // The null parent and false flag mean the caller gets a detached root and must add
        // getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTemplateContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself, so root is always the TemplatePager and not
        // the parent; a true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_template_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTemplateContainerBinding bind(@NonNull View rootView) {
        int id;
        // All six lookups share one labeled block: whichever check fails first breaks out with id
        // set to that view's resource ID, and the remaining lookups are skipped.
        missingId: {
            id = R.id.iv_title_setting;
            LinearLayout ivTitleSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleSetting == null) {
                break missingId;
            }

            id = R.id.ll_container;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.ll_splash_container;
            // Assigned to a FrameLayout; if the view with this ID in the layout is of another
            // type, this line throws ClassCastException instead of breaking out.
            FrameLayout llSplashContainer = ViewBindings.findChildViewById(rootView, id);
            if (llSplashContainer == null) {
                break missingId;
            }

            id = R.id.tabs1;
            TabLayout tabs1 = ViewBindings.findChildViewById(rootView, id);
            if (tabs1 == null) {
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

            // The root cast succeeds only when the layout's outermost element is a TemplatePager.
            return new LayoutTemplateContainerBinding((TemplatePager) rootView, ivTitleSetting,
                    llContainer, llSplashContainer, tabs1, viewDividingLine, viewPager);
        }
        // Reached only through a break; getResourceName expands id into the package:type/name
        // form, for example one ending in id/tabs1 when the tab bar is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
