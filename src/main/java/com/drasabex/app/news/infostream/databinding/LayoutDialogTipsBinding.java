/*
 * Binds a FrameLayout-rooted layout with six required children: two LinearLayouts and four
 * TextViews. Construction goes through inflate, which builds the tree, or through bind on an
 * existing tree. bind resolves each id beneath the root in a fixed order and throws as soon as one
 * is missing. The ids and field set match LayoutDialogFontSettingNormalBinding; only the inflated
 * layout resource differs.
 */
package com.drasabex.app.news.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.infostream.R;

public final class LayoutDialogTipsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView negativeTextView;

    @NonNull
    public final TextView positiveTextView;

    @NonNull
    public final TextView title;

    private LayoutDialogTipsBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout buttonLayout, @NonNull LinearLayout content,
            @NonNull TextView message, @NonNull TextView negativeTextView,
            @NonNull TextView positiveTextView, @NonNull TextView title) {
        this.rootView = rootView;
        this.buttonLayout = buttonLayout;
        this.content = content;
        this.message = message;
        this.negativeTextView = negativeTextView;
        this.positiveTextView = positiveTextView;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes produce no LayoutParams, and the root is
        // returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDialogTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, the root is added after inflating so that bind gets the
        // root rather than the parent. A null parent in that case makes addView throw
        // NullPointerException.
        View root = inflater.inflate(R.layout.layout_dialog_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDialogTipsBinding bind(@NonNull View rootView) {
        int id;
        // Six checks run in field order, each setting id first, so the first missing view ends the
        // block. If content and message are both absent, for example, content is the name reported
        // and message is never searched.
        missingId: {
            id = R.id.button_layout;
            LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.negativeTextView;
            TextView negativeTextView = ViewBindings.findChildViewById(rootView, id);
            if (negativeTextView == null) {
                break missingId;
            }

            id = R.id.positiveTextView;
            TextView positiveTextView = ViewBindings.findChildViewById(rootView, id);
            if (positiveTextView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The FrameLayout cast throws ClassCastException for any other root type, even when
            // all six children were found.
            return new LayoutDialogTipsBinding((FrameLayout) rootView, buttonLayout, content,
                    message, negativeTextView, positiveTextView, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
