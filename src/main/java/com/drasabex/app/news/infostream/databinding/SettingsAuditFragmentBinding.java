/*
 * Inflates or wraps the settings_audit_fragment layout and resolves its child views by id into
 * typed, final public fields, so callers reach each view without repeated lookups. Callers start
 * with one of the inflate overloads, which build the view tree and pass its root to bind, or call
 * bind directly on a tree they already inflated. bind looks up every id in a fixed order and
 * builds the instance only when all of them resolve. If any id is missing it throws with that id's
 * resource name, so a binding never holds a null view.
 */
package com.drasabex.app.news.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.infostream.R;

/**
 * Immutable holder: every field is final and set once, and the private constructor means instances
 * come only from bind.
 */
public final class SettingsAuditFragmentBinding implements ViewBinding {
  /**
   * Private, so getRoot is the only way to reach the root; bind fills it by casting the view it
   * received, which must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below holds the view found under its matching R.id during bind, and is
   * non-null because the constructor runs only after every lookup succeeded.
   */
  @NonNull
  public final ConstraintLayout clDoUpgradeVersion;

  @NonNull
  public final TextView fontText;

  @NonNull
  public final RelativeLayout fontsize;

  @NonNull
  public final ImageView ivClearCacheRightArrow;

  @NonNull
  public final ImageView ivUpdatePoint;

  /**
   * Typed as Switch, so the view with this id in the layout must be a Switch or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Switch persionRecommendSwitch;

  @NonNull
  public final RelativeLayout privacyPolicyView;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final ImageView rightImg2;

  @NonNull
  public final ImageView rightImg3;

  @NonNull
  public final RelativeLayout rlChildMode;

  @NonNull
  public final RelativeLayout rlDoClearCache;

  @NonNull
  public final RelativeLayout rlFeedBack;

  @NonNull
  public final ConstraintLayout rlGoSmallProgram;

  /**
   * Bound from R.id.settings, a FrameLayout that is distinct from the LinearLayout root.
   */
  @NonNull
  public final FrameLayout settings;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvChildMode;

  @NonNull
  public final TextView tvClearCache;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvContactQq;

  @NonNull
  public final TextView tvContentRecommend;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvFontSize;

  @NonNull
  public final TextView tvGoSmallProgram;

  @NonNull
  public final TextView tvMiniProgramTip;

  /**
   * Declared as an ImageView even though its name starts with tv, so the layout view with id
   * tv_new must be an ImageView for bind to succeed.
   */
  @NonNull
  public final ImageView tvNew;

  @NonNull
  public final TextView tvNewVersionTip;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final RelativeLayout userAgreementView;

  /**
   * Stores the views exactly as bind resolved them, with no checks of its own; the argument order
   * must match the order of the call in bind.
   */
  private SettingsAuditFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clDoUpgradeVersion, @NonNull TextView fontText,
      @NonNull RelativeLayout fontsize, @NonNull ImageView ivClearCacheRightArrow,
      @NonNull ImageView ivUpdatePoint, @NonNull Switch persionRecommendSwitch,
      @NonNull RelativeLayout privacyPolicyView, @NonNull ImageView rightImg,
      @NonNull ImageView rightImg2, @NonNull ImageView rightImg3,
      @NonNull RelativeLayout rlChildMode, @NonNull RelativeLayout rlDoClearCache,
      @NonNull RelativeLayout rlFeedBack, @NonNull ConstraintLayout rlGoSmallProgram,
      @NonNull FrameLayout settings, @NonNull TextView tvCacheSize,
      @NonNull TextView tvChildMode, @NonNull TextView tvClearCache, @NonNull TextView tvContact,
      @NonNull TextView tvContactQq, @NonNull TextView tvContentRecommend,
      @NonNull TextView tvFeedback, @NonNull TextView tvFontSize, @NonNull TextView tvGoSmallProgram,
      @NonNull TextView tvMiniProgramTip, @NonNull ImageView tvNew,
      @NonNull TextView tvNewVersionTip, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvUserAgreement, @NonNull RelativeLayout userAgreementView) {
    this.rootView = rootView;
    this.clDoUpgradeVersion = clDoUpgradeVersion;
    this.fontText = fontText;
    this.fontsize = fontsize;
    this.ivClearCacheRightArrow = ivClearCacheRightArrow;
    this.ivUpdatePoint = ivUpdatePoint;
    this.persionRecommendSwitch = persionRecommendSwitch;
    this.privacyPolicyView = privacyPolicyView;
    this.rightImg = rightImg;
    this.rightImg2 = rightImg2;
    this.rightImg3 = rightImg3;
    this.rlChildMode = rlChildMode;
    this.rlDoClearCache = rlDoClearCache;
    this.rlFeedBack = rlFeedBack;
    this.rlGoSmallProgram = rlGoSmallProgram;
    this.settings = settings;
    this.tvCacheSize = tvCacheSize;
    this.tvChildMode = tvChildMode;
    this.tvClearCache = tvClearCache;
    this.tvContact = tvContact;
    this.tvContactQq = tvContactQq;
    this.tvContentRecommend = tvContentRecommend;
    this.tvFeedback = tvFeedback;
    this.tvFontSize = tvFontSize;
    this.tvGoSmallProgram = tvGoSmallProgram;
    this.tvMiniProgramTip = tvMiniProgramTip;
    this.tvNew = tvNew;
    this.tvNewVersionTip = tvNewVersionTip;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserAgreement = tvUserAgreement;
    this.userAgreementView = userAgreementView;
  }

  /**
   * Satisfies ViewBinding with the narrower LinearLayout return type, which is the same object
   * that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * and the caller must add it to a hierarchy.
   */
  @NonNull
  public static SettingsAuditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call throws
   * NullPointerException.
   */
  @NonNull
  public static SettingsAuditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false: with true, LayoutInflater would return the parent
    // instead of the layout root, and bind would search and cast the wrong view. Passing parent
    // still lets the inflater build layout params suited to it.
    View root = inflater.inflate(R.layout.settings_audit_fragment, parent, false);
    // Attaching by hand after inflation gives the same final hierarchy as attachToRoot true, while
    // keeping root as the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree, not only one from inflate, as long as its root is a LinearLayout and it
   * contains every id this method looks up.
   */
  @NonNull
  public static SettingsAuditFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break from anywhere in this labeled block skips the return and lands on the throw below,
    // with id still holding the lookup that failed.
    missingId: {
      // The lookup order fixes which id gets reported: if tv_contact and tv_feedback were both
      // absent, tv_contact is checked first, so the exception names it and the later lookup never
      // runs.
      id = R.id.clDoUpgradeVersion;
      // Each result is cast to the declared local type on assignment, so a view of an unexpected
      // class throws ClassCastException here instead of being reported as missing.
      ConstraintLayout clDoUpgradeVersion = ViewBindings.findChildViewById(rootView, id);
      if (clDoUpgradeVersion == null) {
        break missingId;
      }

      id = R.id.fontText;
      TextView fontText = ViewBindings.findChildViewById(rootView, id);
      if (fontText == null) {
        break missingId;
      }

      id = R.id.fontsize;
      RelativeLayout fontsize = ViewBindings.findChildViewById(rootView, id);
      if (fontsize == null) {
        break missingId;
      }

      id = R.id.iv_clear_cache_right_arrow;
      ImageView ivClearCacheRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivClearCacheRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_update_point;
      ImageView ivUpdatePoint = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdatePoint == null) {
        break missingId;
      }

      id = R.id.persion_recommend_switch;
      Switch persionRecommendSwitch = ViewBindings.findChildViewById(rootView, id);
      if (persionRecommendSwitch == null) {
        break missingId;
      }

      id = R.id.privacy_policy_view;
      RelativeLayout privacyPolicyView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyView == null) {
        break missingId;
      }

      id = R.id.rightImg;
      ImageView rightImg = ViewBindings.findChildViewById(rootView, id);
      if (rightImg == null) {
        break missingId;
      }

      id = R.id.rightImg2;
      ImageView rightImg2 = ViewBindings.findChildViewById(rootView, id);
      if (rightImg2 == null) {
        break missingId;
      }

      id = R.id.rightImg3;
      ImageView rightImg3 = ViewBindings.findChildViewById(rootView, id);
      if (rightImg3 == null) {
        break missingId;
      }

      id = R.id.rl_child_mode;
      RelativeLayout rlChildMode = ViewBindings.findChildViewById(rootView, id);
      if (rlChildMode == null) {
        break missingId;
      }

      id = R.id.rlDoClearCache;
      RelativeLayout rlDoClearCache = ViewBindings.findChildViewById(rootView, id);
      if (rlDoClearCache == null) {
        break missingId;
      }

      id = R.id.rl_feed_back;
      RelativeLayout rlFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedBack == null) {
        break missingId;
      }

      id = R.id.rl_go_small_program;
      ConstraintLayout rlGoSmallProgram = ViewBindings.findChildViewById(rootView, id);
      if (rlGoSmallProgram == null) {
        break missingId;
      }

      id = R.id.settings;
      FrameLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_child_mode;
      TextView tvChildMode = ViewBindings.findChildViewById(rootView, id);
      if (tvChildMode == null) {
        break missingId;
      }

      id = R.id.tv_clear_cache;
      TextView tvClearCache = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCache == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_contact_qq;
      TextView tvContactQq = ViewBindings.findChildViewById(rootView, id);
      if (tvContactQq == null) {
        break missingId;
      }

      id = R.id.tv_content_recommend;
      TextView tvContentRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvContentRecommend == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_font_size;
      TextView tvFontSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSize == null) {
        break missingId;
      }

      id = R.id.tv_go_small_program;
      TextView tvGoSmallProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvGoSmallProgram == null) {
        break missingId;
      }

      id = R.id.tv_mini_program_tip;
      TextView tvMiniProgramTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMiniProgramTip == null) {
        break missingId;
      }

      // Looked up into an ImageView, matching the field type despite the tv prefix.
      id = R.id.tv_new;
      ImageView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_new_version_tip;
      TextView tvNewVersionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersionTip == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // Last required lookup; once it passes, all views have been found.
      id = R.id.user_agreement_view;
      RelativeLayout userAgreementView = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementView == null) {
        break missingId;
      }

      // The cast of rootView is unchecked until here, so a root of another type fails only after
      // all lookups have passed.
      return new SettingsAuditFragmentBinding((LinearLayout) rootView, clDoUpgradeVersion, fontText,
          fontsize, ivClearCacheRightArrow, ivUpdatePoint, persionRecommendSwitch,
          privacyPolicyView, rightImg, rightImg2, rightImg3, rlChildMode, rlDoClearCache,
          rlFeedBack, rlGoSmallProgram, settings, tvCacheSize, tvChildMode, tvClearCache,
          tvContact, tvContactQq, tvContentRecommend, tvFeedback, tvFontSize, tvGoSmallProgram,
          tvMiniProgramTip, tvNew, tvNewVersionTip, tvPrivacyPolicy, tvUserAgreement,
          userAgreementView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its package:id/entry
    // form, so the message shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, consistent with every field being non-null;
    // getResourceName itself throws if id does not resolve in these resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
