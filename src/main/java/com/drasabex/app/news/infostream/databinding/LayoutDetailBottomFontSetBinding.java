/*
 * Gives typed access to a layout whose ConstraintLayout root contains an inner ConstraintLayout,
 * an ImageView and a TextView. The inflate overloads create the view tree and defer to bind. bind
 * resolves the three children in the fixed order cl_content, iv_close, tv_font_set and throws on
 * the first one absent. The binding holds only final references, so its fields stay tied to the
 * one inflated tree.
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

public final class LayoutDetailBottomFontSetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvFontSet;

    private LayoutDetailBottomFontSetBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clContent, @NonNull ImageView ivClose,
            @NonNull TextView tvFontSet) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.ivClose = ivClose;
        this.tvFontSet = tvFontSet;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDetailBottomFontSetBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns an unattached root; the caller must add getRoot() to a container itself, and the
        // root carries no LayoutParams from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDetailBottomFontSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attach is false lets the parent's type decide the root's
        // LayoutParams without adding the root; the manual addView then attaches it only when
        // asked. A true attachToParent with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_detail_bottom_font_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDetailBottomFontSetBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order decides which id is reported when several are absent. A layout missing
        // both iv_close and tv_font_set reports iv_close, because the block breaks there and id is
        // never advanced to tv_font_set.
        missingId: {
            id = R.id.cl_content;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_font_set;
            TextView tvFontSet = ViewBindings.findChildViewById(rootView, id);
            if (tvFontSet == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout passes all three child checks and then fails
            // here with ClassCastException.
            return new LayoutDetailBottomFontSetBinding((ConstraintLayout) rootView, clContent,
                    ivClose, tvFontSet);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
