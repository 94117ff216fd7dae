/*
 * Binds the layout_white_title_bar_detail layout to a holder with four ImageViews (back, favorite,
 * fullscreen, setting) and a TextView title under a ConstraintLayout root. It uses the same IDs as
 * the plain white title bar for back, setting and title, and adds iv_title_favorite and
 * iv_title_fullscreen. inflate creates the view tree and passes its root to bind. bind checks each
 * ID in turn and builds the holder only if all five views are present.
 */
package com.drasabex.app.news.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.infostream.R;

public final class LayoutWhiteTitleBarDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivTitleBack;

    @NonNull
    public final ImageView ivTitleFavorite;

    @NonNull
    public final ImageView ivTitleFullscreen;

    @NonNull
    public final ImageView ivTitleSetting;

    @NonNull
    public final TextView tvTitle;

    private LayoutWhiteTitleBarDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivTitleBack, @NonNull ImageView ivTitleFavorite,
            @NonNull ImageView ivTitleFullscreen, @NonNull ImageView ivTitleSetting,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivTitleBack = ivTitleBack;
        this.ivTitleFavorite = ivTitleFavorite;
        this.ivTitleFullscreen = ivTitleFullscreen;
        this.ivTitleSetting = ivTitleSetting;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWhiteTitleBarDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is returned detached, so it must be added to a hierarchy by
        // the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWhiteTitleBarDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is added to parent only after inflating, so the inflater always returns the
        // title bar root itself; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_white_title_bar_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWhiteTitleBarDetailBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block ends at the first failed lookup with id holding that view's resource
        // ID; later views are not searched.
        missingId: {
            id = R.id.iv_title_back;
            ImageView ivTitleBack = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleBack == null) {
                break missingId;
            }

            id = R.id.iv_title_favorite;
            ImageView ivTitleFavorite = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleFavorite == null) {
                break missingId;
            }

            id = R.id.iv_title_fullscreen;
            ImageView ivTitleFullscreen = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleFullscreen == null) {
                break missingId;
            }

            id = R.id.iv_title_setting;
            // The search looks only at rootView's descendants; if the view with this ID is not an
            // ImageView, the assignment throws ClassCastException.
            ImageView ivTitleSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleSetting == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Built only when all five views are found; the root must be a ConstraintLayout for
            // this cast to succeed.
            return new LayoutWhiteTitleBarDetailBinding((ConstraintLayout) rootView, ivTitleBack,
                    ivTitleFavorite, ivTitleFullscreen, ivTitleSetting, tvTitle);
        }
        // The error names the missing view by its full resource name; for example, a layout
        // without the fullscreen icon gives a name ending in id/iv_title_fullscreen.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
