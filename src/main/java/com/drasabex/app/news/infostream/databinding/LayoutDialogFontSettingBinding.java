/*
 * Resolves nine children of a ConstraintLayout-rooted layout into public fields: one RadioGroup,
 * four RadioButtons, three TextViews and one LinearLayout. inflate builds the tree and delegates
 * to bind, which searches for each id in a fixed order and either throws on the first missing one
 * or constructs the binding. The RadioButtons are found by their own ids like every other child,
 * not through rgRadio, so the binding exposes them regardless of how they are nested. Reading or
 * setting the selection is left to whoever holds these fields.
 */
package com.drasabex.app.news.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.infostream.R;

public final class LayoutDialogFontSettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final TextView negativeTextView;

    @NonNull
    public final TextView positiveTextView;

    @NonNull
    public final RadioButton rbBig;

    @NonNull
    public final RadioButton rbNormal;

    @NonNull
    public final RadioButton rbOversize;

    @NonNull
    public final RadioButton rbSmall;

    /**
     * The binding registers no listener on this group or on any button; all selection handling
     * belongs to the code that receives the binding.
     */
    @NonNull
    public final RadioGroup rgRadio;

    @NonNull
    public final TextView tvTipTitle;

    private LayoutDialogFontSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout buttonLayout, @NonNull TextView negativeTextView,
            @NonNull TextView positiveTextView, @NonNull RadioButton rbBig,
            @NonNull RadioButton rbNormal, @NonNull RadioButton rbOversize,
            @NonNull RadioButton rbSmall, @NonNull RadioGroup rgRadio,
            @NonNull TextView tvTipTitle) {
        this.rootView = rootView;
        this.buttonLayout = buttonLayout;
        this.negativeTextView = negativeTextView;
        this.positiveTextView = positiveTextView;
        this.rbBig = rbBig;
        this.rbNormal = rbNormal;
        this.rbOversize = rbOversize;
        this.rbSmall = rbSmall;
        this.rgRadio = rgRadio;
        this.tvTipTitle = tvTipTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDialogFontSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // The returned root is detached and has no parent-derived LayoutParams, so its layout_
        // width and height attributes are not applied until some parent supplies params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDialogFontSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for building LayoutParams; attaching is done separately so
        // that bind always sees the inflated root, not the parent. attachToParent true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.layout_dialog_font_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDialogFontSettingBinding bind(@NonNull View rootView) {
        int id;
        // Nine lookups run in field order, and id is updated before each one, so the reported name
        // is always the earliest missing id. For example, if rb_big and rg_radio are both absent,
        // the break happens at rb_big, the message ends in id/rb_big, and rg_radio is never
        // checked.
        missingId: {
            id = R.id.button_layout;
            LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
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

            id = R.id.rb_big;
            RadioButton rbBig = ViewBindings.findChildViewById(rootView, id);
            if (rbBig == null) {
                break missingId;
            }

            id = R.id.rb_normal;
            RadioButton rbNormal = ViewBindings.findChildViewById(rootView, id);
            if (rbNormal == null) {
                break missingId;
            }

            id = R.id.rb_oversize;
            RadioButton rbOversize = ViewBindings.findChildViewById(rootView, id);
            if (rbOversize == null) {
                break missingId;
            }

            id = R.id.rb_small;
            RadioButton rbSmall = ViewBindings.findChildViewById(rootView, id);
            if (rbSmall == null) {
                break missingId;
            }

            id = R.id.rg_radio;
            RadioGroup rgRadio = ViewBindings.findChildViewById(rootView, id);
            if (rgRadio == null) {
                break missingId;
            }

            id = R.id.tv_tip_title;
            TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTipTitle == null) {
                break missingId;
            }

            // Reaching this return means all nine references are non-null, which backs the NonNull
            // annotations on the fields. The root cast is the one check left and throws
            // ClassCastException for any other root type.
            return new LayoutDialogFontSettingBinding((ConstraintLayout) rootView, buttonLayout,
                    negativeTextView, positiveTextView, rbBig, rbNormal, rbOversize, rbSmall,
                    rgRadio, tvTipTitle);
        }
        // The id still holds the value set just before the failed lookup, so the resource name
        // always matches the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
