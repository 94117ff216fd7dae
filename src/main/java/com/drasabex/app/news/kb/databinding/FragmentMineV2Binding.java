/*
 * Wraps a fragment_mine_v2 layout tree in an object holding typed references to its root
 * ConstraintLayout and thirty-three child views. Callers either inflate the layout through one of
 * the two inflate overloads or hand an existing tree to bind, and both routes end in bind. bind
 * looks up each child by resource id in a fixed order and calls the private constructor only after
 * every lookup has succeeded, so a binding never exists with a missing view. A child absent from
 * the tree makes bind throw a NullPointerException naming that id instead of returning. The
 * references cannot be changed after construction; they simply point at views inside the inflated
 * tree.
 */
package com.drasabex.app.news.kb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.kb.R;

/**
 * Implements ViewBinding so that code working through the interface can reach the layout by
 * getRoot alone, while the typed children are exposed as public final fields.
 */
public final class FragmentMineV2Binding implements ViewBinding {
  /**
   * The top of the bound tree, kept private and handed out only through getRoot. It is typed as
   * ConstraintLayout because bind casts the supplied view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the other cl-prefixed fields, this one is a LinearLayout. bind assigns the view found
   * under R.id.clContent to it, so that view must be a LinearLayout or the assignment fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout clContent;

  @NonNull
  public final ConstraintLayout clFlashlight;

  @NonNull
  public final ConstraintLayout clMagnifier;

  @NonNull
  public final ConstraintLayout clRadio;

  @NonNull
  public final ConstraintLayout clTools;

  @NonNull
  public final ConstraintLayout clTv;

  /**
   * The numbered image fields follow the lookup order in bind, where iv_20 is searched for between
   * iv_2 and iv_3, not after iv_6.
   */
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv20;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final ImageView iv6;

  @NonNull
  public final ImageView ivFlashlight;

  @NonNull
  public final ImageView ivMagnifier;

  @NonNull
  public final ImageView ivPersonality;

  @NonNull
  public final ImageView ivRadio;

  @NonNull
  public final ImageView ivTv;

  /**
   * lineWx, viewPlaceholder and viewTitle are held only as plain View, so callers need a cast to
   * use any subclass-specific method on them.
   */
  @NonNull
  public final View lineWx;

  @NonNull
  public final TextView tvFlashlight;

  @NonNull
  public final TextView tvMagnifier;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvRadio;

  @NonNull
  public final TextView tvTv;

  /**
   * The view-prefixed fields are ConstraintLayout containers, except viewPlaceholder and viewTitle
   * further down.
   */
  @NonNull
  public final ConstraintLayout viewAboutUs;

  @NonNull
  public final ConstraintLayout viewChild;

  @NonNull
  public final ConstraintLayout viewCleanCache;

  @NonNull
  public final ConstraintLayout viewFavorites;

  @NonNull
  public final ConstraintLayout viewFont;

  @NonNull
  public final ConstraintLayout viewPersonality;

  @NonNull
  public final View viewPlaceholder;

  @NonNull
  public final View viewTitle;

  @NonNull
  public final ConstraintLayout viewWx;

  /**
   * Private: only bind calls it, after every lookup has returned a non-null view, so each field is
   * set once and is never null. Many parameters share a type, so swapping two arguments in the
   * call at the end of bind would still compile and silently bind the wrong views.
   */
  private FragmentMineV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clContent, @NonNull ConstraintLayout clFlashlight,
      @NonNull ConstraintLayout clMagnifier, @NonNull ConstraintLayout clRadio,
      @NonNull ConstraintLayout clTools, @NonNull ConstraintLayout clTv, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv20, @NonNull ImageView iv3,
      @NonNull ImageView iv4, @NonNull ImageView iv5, @NonNull ImageView iv6,
      @NonNull ImageView ivFlashlight, @NonNull ImageView ivMagnifier,
      @NonNull ImageView ivPersonality, @NonNull ImageView ivRadio, @NonNull ImageView ivTv,
      @NonNull View lineWx, @NonNull TextView tvFlashlight, @NonNull TextView tvMagnifier,
      @NonNull TextView tvMine, @NonNull TextView tvRadio, @NonNull TextView tvTv,
      @NonNull ConstraintLayout viewAboutUs, @NonNull ConstraintLayout viewChild,
      @NonNull ConstraintLayout viewCleanCache, @NonNull ConstraintLayout viewFavorites,
      @NonNull ConstraintLayout viewFont, @NonNull ConstraintLayout viewPersonality,
      @NonNull View viewPlaceholder, @NonNull View viewTitle, @NonNull ConstraintLayout viewWx) {
    // Each argument is stored in the field of the same name; no view is inspected or changed here.
    this.rootView = rootView;
    this.clContent = clContent;
    this.clFlashlight = clFlashlight;
    this.clMagnifier = clMagnifier;
    this.clRadio = clRadio;
    this.clTools = clTools;
    this.clTv = clTv;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv20 = iv20;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.iv6 = iv6;
    this.ivFlashlight = ivFlashlight;
    this.ivMagnifier = ivMagnifier;
    this.ivPersonality = ivPersonality;
    this.ivRadio = ivRadio;
    this.ivTv = ivTv;
    this.lineWx = lineWx;
    this.tvFlashlight = tvFlashlight;
    this.tvMagnifier = tvMagnifier;
    this.tvMine = tvMine;
    this.tvRadio = tvRadio;
    this.tvTv = tvTv;
    this.viewAboutUs = viewAboutUs;
    this.viewChild = viewChild;
    this.viewCleanCache = viewCleanCache;
    this.viewFavorites = viewFavorites;
    this.viewFont = viewFont;
    this.viewPersonality = viewPersonality;
    this.viewPlaceholder = viewPlaceholder;
    this.viewTitle = viewTitle;
    this.viewWx = viewWx;
  }

  /**
   * Returns the same root instance on every call, the one that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent: the root gets no layout params from a parent and is
   * attached nowhere.
   */
  @NonNull
  public static FragmentMineV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, LayoutInflater uses it to build the root's layout params even though
   * attaching is deferred. If attachToParent is true, parent must be non-null, since addView is
   * then called on it.
   */
  @NonNull
  public static FragmentMineV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent, which is the view bind must cast and search.
    View root = inflater.inflate(R.layout.fragment_mine_v2, parent, false);
    // Attaching after inflation means bind receives the same root view whichever flag the caller
    // passed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree the caller holds, whether inflated here or elsewhere. The tree is only
   * searched, not modified.
   */
  @NonNull
  public static FragmentMineV2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id for the error message.
    int id;
    // The labelled block is an early exit. It cannot complete normally because it ends in a
    // return, so reaching the code after it always means a lookup failed, and id then holds that
    // lookup's resource id.
    missingId: {
      // Each step writes the shared id before searching below rootView, so that a break at any
      // step reports that step's id and not the previous one.
      id = R.id.clContent;
      LinearLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_flashlight;
      ConstraintLayout clFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (clFlashlight == null) {
        break missingId;
      }

      id = R.id.cl_magnifier;
      ConstraintLayout clMagnifier = ViewBindings.findChildViewById(rootView, id);
      if (clMagnifier == null) {
        break missingId;
      }

      id = R.id.cl_radio;
      ConstraintLayout clRadio = ViewBindings.findChildViewById(rootView, id);
      if (clRadio == null) {
        break missingId;
      }

      id = R.id.cl_tools;
      ConstraintLayout clTools = ViewBindings.findChildViewById(rootView, id);
      if (clTools == null) {
        break missingId;
      }

      id = R.id.cl_tv;
      ConstraintLayout clTv = ViewBindings.findChildViewById(rootView, id);
      if (clTv == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_20;
      ImageView iv20 = ViewBindings.findChildViewById(rootView, id);
      if (iv20 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv_5;
      ImageView iv5 = ViewBindings.findChildViewById(rootView, id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.iv_6;
      ImageView iv6 = ViewBindings.findChildViewById(rootView, id);
      if (iv6 == null) {
        break missingId;
      }

      id = R.id.iv_flashlight;
      ImageView ivFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashlight == null) {
        break missingId;
      }

      // Example: if the tree contains every view up to iv_flashlight but lacks iv_magnifier, id is
      // R.id.iv_magnifier when the break runs, and the ids from iv_personality onward are never
      // looked up.
      id = R.id.iv_magnifier;
      ImageView ivMagnifier = ViewBindings.findChildViewById(rootView, id);
      if (ivMagnifier == null) {
        break missingId;
      }

      id = R.id.iv_personality;
      ImageView ivPersonality = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonality == null) {
        break missingId;
      }

      id = R.id.iv_radio;
      ImageView ivRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivRadio == null) {
        break missingId;
      }

      id = R.id.iv_tv;
      ImageView ivTv = ViewBindings.findChildViewById(rootView, id);
      if (ivTv == null) {
        break missingId;
      }

      // Found views stay in locals until the end of the block; none reaches a field unless every
      // later lookup also succeeds.
      id = R.id.line_wx;
      View lineWx = ViewBindings.findChildViewById(rootView, id);
      if (lineWx == null) {
        break missingId;
      }

      id = R.id.tv_flashlight;
      TextView tvFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashlight == null) {
        break missingId;
      }

      id = R.id.tv_magnifier;
      TextView tvMagnifier = ViewBindings.findChildViewById(rootView, id);
      if (tvMagnifier == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      TextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tv_radio;
      TextView tvRadio = ViewBindings.findChildViewById(rootView, id);
      if (tvRadio == null) {
        break missingId;
      }

      id = R.id.tv_tv;
      TextView tvTv = ViewBindings.findChildViewById(rootView, id);
      if (tvTv == null) {
        break missingId;
      }

      id = R.id.view_about_us;
      ConstraintLayout viewAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (viewAboutUs == null) {
        break missingId;
      }

      id = R.id.view_child;
      ConstraintLayout viewChild = ViewBindings.findChildViewById(rootView, id);
      if (viewChild == null) {
        break missingId;
      }

      id = R.id.view_clean_cache;
      ConstraintLayout viewCleanCache = ViewBindings.findChildViewById(rootView, id);
      if (viewCleanCache == null) {
        break missingId;
      }

      id = R.id.view_favorites;
      ConstraintLayout viewFavorites = ViewBindings.findChildViewById(rootView, id);
      if (viewFavorites == null) {
        break missingId;
      }

      id = R.id.view_font;
      ConstraintLayout viewFont = ViewBindings.findChildViewById(rootView, id);
      if (viewFont == null) {
        break missingId;
      }

      id = R.id.view_personality;
      ConstraintLayout viewPersonality = ViewBindings.findChildViewById(rootView, id);
      if (viewPersonality == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // Last lookup; adding a view to the binding means adding a step in this block, a field, a
      // constructor parameter and an argument in the call below, all in the same position.
      id = R.id.view_wx;
      ConstraintLayout viewWx = ViewBindings.findChildViewById(rootView, id);
      if (viewWx == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups returned non-null. The cast on rootView is the
      // only check of the root's class, and it runs after the searches, so a wrong root class
      // surfaces as ClassCastException rather than as the missing-view message.
      return new FragmentMineV2Binding((ConstraintLayout) rootView, clContent, clFlashlight,
          clMagnifier, clRadio, clTools, clTv, iv1, iv2, iv20, iv3, iv4, iv5, iv6, ivFlashlight,
          ivMagnifier, ivPersonality, ivRadio, ivTv, lineWx, tvFlashlight, tvMagnifier, tvMine,
          tvRadio, tvTv, viewAboutUs, viewChild, viewCleanCache, viewFavorites, viewFont,
          viewPersonality, viewPlaceholder, viewTitle, viewWx);
    }
    // getResourceName turns the numeric id back into its qualified package:type/entry name, so the
    // message names the id as it appears in the layout rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly filled binding; there is no fallback or
    // default view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
