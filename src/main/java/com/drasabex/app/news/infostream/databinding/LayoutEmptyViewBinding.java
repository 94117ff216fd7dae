/*
 * Binds a layout whose root is itself a LinearLayout and which has one required TextView child.
 * bind casts the root, then looks up the text view and throws if it is absent. The inflate
 * overloads only produce the tree and delegate to bind.
 */
package com.drasabex.app.news.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.infostream.R;

public final class LayoutEmptyViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the same object that getRoot() returns, because bind assigns the cast root to both
     * fields.
     */
    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final TextView infoStreamEmptyViewText;

    private LayoutEmptyViewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout emptyView, @NonNull TextView infoStreamEmptyViewText) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.infoStreamEmptyViewText = infoStreamEmptyViewText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the returned view as the LinearLayout root that
        // bind casts. Attaching with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEmptyViewBinding bind(@NonNull View rootView) {
        // The cast comes first, so a root of any other type throws ClassCastException before the
        // text lookup. With only one id to check, a plain if replaces the labeled block the other
        // bindings use.
        LinearLayout emptyView = (LinearLayout) rootView;

        int id = R.id.info_stream_empty_view_text;
        TextView infoStreamEmptyViewText = ViewBindings.findChildViewById(rootView, id);
        if (infoStreamEmptyViewText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is passed twice, once as the private root and once as emptyView, so both
        // references point to one view.
        return new LayoutEmptyViewBinding((LinearLayout) rootView, emptyView,
                infoStreamEmptyViewText);
    }
}
