/*
 * Binds a LinearLayout-rooted layout that must contain one TextView and keeps both as final
 * fields. Inflation and binding form one path: inflate creates the view tree and hands its root to
 * bind. bind then either returns a complete instance or throws if the child is missing.
 */
package com.drasabex.app.news.kb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class JuComJryyAppNewsKbBetaActivitySecondBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textView;

    private JuComJryyAppNewsKbBetaActivitySecondBinding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static JuComJryyAppNewsKbBetaActivitySecondBinding bind(@NonNull View rootView) {
        // The assignment inside the call records which ID was searched, so the thrown message can
        // name it.
        int id;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView,
                id=2131363883);
        if (textView != null) {
            // Casting rootView to LinearLayout throws ClassCastException when the root is some
            // other kind of view.
            return new JuComJryyAppNewsKbBetaActivitySecondBinding((LinearLayout) rootView,textView);
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static JuComJryyAppNewsKbBetaActivitySecondBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so it returns the inflated root and not parent.
        // Passing parent still lets it create matching layout params.
        View root = inflater.inflate(2131558706, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JuComJryyAppNewsKbBetaActivitySecondBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }
}
