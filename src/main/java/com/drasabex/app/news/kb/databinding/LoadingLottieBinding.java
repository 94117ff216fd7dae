/*
 * Binds a loading layout whose LinearLayout root holds a Lottie animation view, a progress bar and
 * a text view, all exposed as public final fields. bind resolves them in that fixed order and
 * stops at the first one missing, so an instance exists only when all three are found. Both
 * inflate overloads end in bind, and the animation view's ID comes from the R class while the
 * other two are numeric IDs.
 */
package com.drasabex.app.news.kb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alralin.empay.R;

public final class LoadingLottieBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final ProgressBar headerProgressbar;

    @NonNull
    public final TextView headerText;

    private LoadingLottieBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView animationView,
            @NonNull ProgressBar headerProgressbar, @NonNull TextView headerText) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.headerProgressbar = headerProgressbar;
        this.headerText = headerText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LoadingLottieBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so at the throw it holds the ID of the first view
        // not found. For example, if the animation view and progress bar resolve but the text view
        // does not, the message names the text view's ID.
        int id;
        LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView,
                id=R.id.animation_view);
        if (animationView != null) {
            ProgressBar headerProgressbar = (ProgressBar) ViewBindings.findChildViewById(rootView,
                    id=2131362632);
            if (headerProgressbar != null) {
                TextView headerText = (TextView) ViewBindings.findChildViewById(rootView,
                        id=2131362633);
                if (headerText != null) {
                    // Reached only when all three lookups returned non-null, and the cast still
                    // requires the root to be a LinearLayout.
                    return new LoadingLottieBinding((LinearLayout) rootView,animationView,headerProgressbar,headerText);
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static LoadingLottieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed only so the inflater can make layout params. With false it returns the
        // inflated root itself, which is what bind must receive.
        View root = inflater.inflate(2131558757, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates with no parent and does not attach, so the caller must add getRoot() to a view
     * hierarchy.
     */
    @NonNull
    public static LoadingLottieBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
