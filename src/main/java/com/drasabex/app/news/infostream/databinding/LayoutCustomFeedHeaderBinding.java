/*
 * Wraps one inflated header layout and hands out typed references to its six required child views,
 * with a ConstraintLayout as the root. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up every child by id, stops at the first one that is absent and throws, or else
 * builds a new binding around the root. Nothing is cached or shared between instances; each bind
 * call returns a fresh object tied to the tree it was given.
 */
package com.drasabex.app.news.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.infostream.R;

import xyz.doikki.videoplayer.player.VideoView;

public final class LayoutCustomFeedHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final VideoView agPlayer;

    @NonNull
    public final ConstraintLayout clDetailTitle;

    @NonNull
    public final FrameLayout flVideoBottomAdContainer;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final TextView tvDetailTitle;

    @NonNull
    public final View viewLineBottom;

    private LayoutCustomFeedHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull VideoView agPlayer, @NonNull ConstraintLayout clDetailTitle,
            @NonNull FrameLayout flVideoBottomAdContainer, @NonNull ImageView ivArrow,
            @NonNull TextView tvDetailTitle, @NonNull View viewLineBottom) {
        this.rootView = rootView;
        this.agPlayer = agPlayer;
        this.clDetailTitle = clDetailTitle;
        this.flVideoBottomAdContainer = flVideoBottomAdContainer;
        this.ivArrow = ivArrow;
        this.tvDetailTitle = tvDetailTitle;
        this.viewLineBottom = viewLineBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCustomFeedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no ViewGroup to build LayoutParams from, so the
        // root's layout_ attributes are dropped; use the three-argument form when a parent exists.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCustomFeedHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still lets the parent supply LayoutParams, and bind
        // receives the inflated root rather than the parent that inflate returns when it attaches.
        // If attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.layout_custom_feed_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCustomFeedHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its id into id before searching, so a break leaves id naming the
        // first child not found and control falls to the throw below; only a complete set reaches
        // the return. For example, a layout holding the first three ids but not iv_arrow breaks at
        // the fourth check and reports a name ending in id/iv_arrow.
        missingId: {
            id = R.id.ag_player;
            VideoView agPlayer = ViewBindings.findChildViewById(rootView, id);
            if (agPlayer == null) {
                break missingId;
            }

            id = R.id.cl_detail_title;
            ConstraintLayout clDetailTitle = ViewBindings.findChildViewById(rootView, id);
            if (clDetailTitle == null) {
                break missingId;
            }

            id = R.id.fl_video_bottom_ad_container;
            FrameLayout flVideoBottomAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (flVideoBottomAdContainer == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.tv_detail_title;
            TextView tvDetailTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailTitle == null) {
                break missingId;
            }

            id = R.id.view_line_bottom;
            View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewLineBottom == null) {
                break missingId;
            }

            // The root is cast only after every child is found, so a root that is not a
            // ConstraintLayout fails here with ClassCastException rather than with the missing-id
            // message.
            return new LayoutCustomFeedHeaderBinding((ConstraintLayout) rootView, agPlayer,
                    clDetailTitle, flVideoBottomAdContainer, ivArrow, tvDetailTitle,
                    viewLineBottom);
        }
        // getResourceName turns the numeric id into its package:type/entry form so the exception
        // names the view instead of showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
