/*
 * Wraps the fragment_mine view tree, whose root must be a ConstraintLayout, and exposes its
 * twenty-four named children as typed final fields. inflate builds the tree from the layout
 * resource and passes the root to bind, which can also be called directly on a view inflated
 * elsewhere. bind walks the expected ids in a fixed order, casting each found view to its field's
 * type, and only when all are present does it call the private constructor. The instance holds
 * references only and has no other state, so one binding belongs to one inflated tree. A single
 * absent id makes bind throw rather than return a binding with gaps.
 */
package com.drasabex.app.news.kb.databinding;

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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.drasabex.app.news.kb.R;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * The inflated root; private, and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout clCleanCache;

  @NonNull
  public final ConstraintLayout clFavorite;

  @NonNull
  public final ConstraintLayout clFlashlight;

  @NonNull
  public final ConstraintLayout clFont;

  @NonNull
  public final ConstraintLayout clMagnifier;

  @NonNull
  public final ConstraintLayout clPersonalize;

  @NonNull
  public final ImageView ivCache;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivFlashlight;

  @NonNull
  public final ImageView ivFont;

  @NonNull
  public final ImageView ivMagnifier;

  /**
   * Typed as SwitchMaterial, so the view carrying switch_personality in the layout must be that
   * class or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final SwitchMaterial switchPersonality;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvConcern;

  @NonNull
  public final TextView tvFavorite;

  @NonNull
  public final TextView tvFlashlight;

  @NonNull
  public final TextView tvFont;

  @NonNull
  public final TextView tvMagnifier;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvPersonalize;

  /**
   * Held as a plain View, so any widget type with this id satisfies bind.
   */
  @NonNull
  public final View viewPlaceholder;

  @NonNull
  public final View viewTitle;

  /**
   * Arguments arrive in the same order as the lookups in bind; several share a type, so swapping
   * two of them would still compile yet wire the wrong view to a field.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl2,
      @NonNull ConstraintLayout clCleanCache, @NonNull ConstraintLayout clFavorite,
      @NonNull ConstraintLayout clFlashlight, @NonNull ConstraintLayout clFont,
      @NonNull ConstraintLayout clMagnifier, @NonNull ConstraintLayout clPersonalize,
      @NonNull ImageView ivCache, @NonNull ImageView ivFavorite, @NonNull ImageView ivFlashlight,
      @NonNull ImageView ivFont, @NonNull ImageView ivMagnifier,
      @NonNull SwitchMaterial switchPersonality, @NonNull TextView tvAboutUs,
      @NonNull TextView tvCache, @NonNull TextView tvConcern, @NonNull TextView tvFavorite,
      @NonNull TextView tvFlashlight, @NonNull TextView tvFont, @NonNull TextView tvMagnifier,
      @NonNull TextView tvMine, @NonNull TextView tvPersonalize, @NonNull View viewPlaceholder,
      @NonNull View viewTitle) {
    this.rootView = rootView;
    this.cl2 = cl2;
    this.clCleanCache = clCleanCache;
    this.clFavorite = clFavorite;
    this.clFlashlight = clFlashlight;
    this.clFont = clFont;
    this.clMagnifier = clMagnifier;
    this.clPersonalize = clPersonalize;
    this.ivCache = ivCache;
    this.ivFavorite = ivFavorite;
    this.ivFlashlight = ivFlashlight;
    this.ivFont = ivFont;
    this.ivMagnifier = ivMagnifier;
    this.switchPersonality = switchPersonality;
    this.tvAboutUs = tvAboutUs;
    this.tvCache = tvCache;
    this.tvConcern = tvConcern;
    this.tvFavorite = tvFavorite;
    this.tvFlashlight = tvFlashlight;
    this.tvFont = tvFont;
    this.tvMagnifier = tvMagnifier;
    this.tvMine = tvMine;
    this.tvPersonalize = tvPersonalize;
    this.viewPlaceholder = viewPlaceholder;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the ViewBinding return type to ConstraintLayout, so callers get the root without a
    // cast.
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout parameters are not resolved against a container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is requested, because LayoutInflater would otherwise
    // return the parent instead of the layout root. The parent is still passed so its layout
    // parameters apply, and with attachToParent true it must be non-null, since addView is called
    // on it.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as a view bound directly.
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn and stops at the first one that is missing.
    int id;
    // Each failed lookup breaks out of this labeled block with id left at the missing view's
    // resource id, which the code after the block turns into the error message. Only the first
    // absent id in this order is reported, so if both cl_font and tv_cache are missing, the
    // message names cl_font.
    missingId: {
      id = R.id.cl2;
      ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.cl_clean_cache;
      ConstraintLayout clCleanCache = ViewBindings.findChildViewById(rootView, id);
      if (clCleanCache == null) {
        break missingId;
      }

      id = R.id.cl_favorite;
      ConstraintLayout clFavorite = ViewBindings.findChildViewById(rootView, id);
      if (clFavorite == null) {
        break missingId;
      }

      id = R.id.cl_flashlight;
      ConstraintLayout clFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (clFlashlight == null) {
        break missingId;
      }

      id = R.id.cl_font;
      ConstraintLayout clFont = ViewBindings.findChildViewById(rootView, id);
      if (clFont == null) {
        break missingId;
      }

      id = R.id.cl_magnifier;
      ConstraintLayout clMagnifier = ViewBindings.findChildViewById(rootView, id);
      if (clMagnifier == null) {
        break missingId;
      }

      id = R.id.cl_personalize;
      ConstraintLayout clPersonalize = ViewBindings.findChildViewById(rootView, id);
      if (clPersonalize == null) {
        break missingId;
      }

      id = R.id.iv_cache;
      ImageView ivCache = ViewBindings.findChildViewById(rootView, id);
      if (ivCache == null) {
        break missingId;
      }

      id = R.id.iv_favorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.iv_flashlight;
      ImageView ivFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashlight == null) {
        break missingId;
      }

      id = R.id.iv_font;
      ImageView ivFont = ViewBindings.findChildViewById(rootView, id);
      if (ivFont == null) {
        break missingId;
      }

      id = R.id.iv_magnifier;
      ImageView ivMagnifier = ViewBindings.findChildViewById(rootView, id);
      if (ivMagnifier == null) {
        break missingId;
      }

      id = R.id.switch_personality;
      // findChildViewById is generic, so the cast to SwitchMaterial happens at this assignment,
      // and a view of another class with this id throws here rather than returning null.
      SwitchMaterial switchPersonality = ViewBindings.findChildViewById(rootView, id);
      if (switchPersonality == null) {
        break missingId;
      }

      id = R.id.tv_about_us;
      TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      TextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_concern;
      TextView tvConcern = ViewBindings.findChildViewById(rootView, id);
      if (tvConcern == null) {
        break missingId;
      }

      id = R.id.tv_favorite;
      TextView tvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorite == null) {
        break missingId;
      }

      id = R.id.tv_flashlight;
      TextView tvFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashlight == null) {
        break missingId;
      }

      id = R.id.tv_font;
      TextView tvFont = ViewBindings.findChildViewById(rootView, id);
      if (tvFont == null) {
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

      id = R.id.tv_personalize;
      TextView tvPersonalize = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalize == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      // As a plain View this lookup fails only when the id is absent, never because of the
      // widget's type.
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed; the cast requires the bound view to be
      // a ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentMineBinding((ConstraintLayout) rootView, cl2, clCleanCache, clFavorite,
          clFlashlight, clFont, clMagnifier, clPersonalize, ivCache, ivFavorite, ivFlashlight,
          ivFont, ivMagnifier, switchPersonality, tvAboutUs, tvCache, tvConcern, tvFavorite,
          tvFlashlight, tvFont, tvMagnifier, tvMine, tvPersonalize, viewPlaceholder, viewTitle);
    }
    // Converts the numeric id into its full resource name, so a missing tv_cache produces "Missing
    // required view with ID: <package>:id/tv_cache".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
