/*
 * Gives typed access to the cpu_item_threepics layout. It holds a LinearLayout root, three
 * ShapeableImageViews, two plain View lines, a TextView and a nested LinearLayout. The inflate
 * overloads create the tree and call bind, and bind can also wrap a root inflated elsewhere. bind
 * looks up all seven children by ID in a fixed order and builds the binding only if every one is
 * present, so callers can use any public field without a null check.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.drasabex.app.news.infostream.R;

public final class CpuItemThreepicsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The three images are looked up separately under image_left, image_mid and image_right, so
     * each field refers to its own view.
     */
    @NonNull
    public final ShapeableImageView imageLeft;

    @NonNull
    public final ShapeableImageView imageMid;

    @NonNull
    public final ShapeableImageView imageRight;

    @NonNull
    public final View lineBottom;

    @NonNull
    public final View lineBottomBorder;

    @NonNull
    public final TextView textView;

    @NonNull
    public final LinearLayout threepicContainer;

    /**
     * Reached only from bind, once all seven child lookups have returned non-null views.
     */
    private CpuItemThreepicsBinding(@NonNull LinearLayout rootView,
                                   @NonNull ShapeableImageView imageLeft, @NonNull ShapeableImageView imageMid,
                                   @NonNull ShapeableImageView imageRight, @NonNull View lineBottom,
                                   @NonNull View lineBottomBorder, @NonNull TextView textView,
                                   @NonNull LinearLayout threepicContainer) {
        this.rootView = rootView;
        this.imageLeft = imageLeft;
        this.imageMid = imageMid;
        this.imageRight = imageRight;
        this.lineBottom = lineBottom;
        this.lineBottomBorder = lineBottomBorder;
        this.textView = textView;
        this.threepicContainer = threepicContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CpuItemThreepicsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so nothing is attached and the
        // root's layout_ attributes have no parent to turn them into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CpuItemThreepicsBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for layout params; attachToParent false makes
        // inflate return the layout root, which bind requires.
        View root = inflater.inflate(R.layout.cpu_item_threepics, parent, false);
        // If this is true, parent must be non-null or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CpuItemThreepicsBinding bind(@NonNull View rootView) {
        int id;
        // The block label is the shared failure exit: each null breaks out, and because id was set
        // just before the lookup it names the view that failed.
        missingId: {
            id = R.id.image_left;
            // The found view is cast to the declared type on assignment, so a view of another
            // class under this ID would throw ClassCastException here.
            ShapeableImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
            if (imageLeft == null) {
                break missingId;
            }

            id = R.id.image_mid;
            ShapeableImageView imageMid = ViewBindings.findChildViewById(rootView, id);
            if (imageMid == null) {
                break missingId;
            }

            id = R.id.image_right;
            ShapeableImageView imageRight = ViewBindings.findChildViewById(rootView, id);
            if (imageRight == null) {
                break missingId;
            }

            id = R.id.line_bottom;
            View lineBottom = ViewBindings.findChildViewById(rootView, id);
            if (lineBottom == null) {
                break missingId;
            }

            id = R.id.line_bottom_border;
            View lineBottomBorder = ViewBindings.findChildViewById(rootView, id);
            if (lineBottomBorder == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.threepic_container;
            LinearLayout threepicContainer = ViewBindings.findChildViewById(rootView, id);
            if (threepicContainer == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout for this cast to succeed.
            return new CpuItemThreepicsBinding((LinearLayout) rootView, imageLeft, imageMid,
                    imageRight, lineBottom, lineBottomBorder, textView, threepicContainer);
        }
        // Example: if image_mid is missing, image_left passes, the second lookup breaks out and
        // the message names image_mid; image_right and the later views are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
