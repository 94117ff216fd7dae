/*
 * Binds the settings screen layout to typed fields: it inflates the layout, looks up eighteen
 * required child views by id, and wraps them together with the root in one immutable holder. Both
 * inflate overloads end in bind, so every path checks the same views. bind looks the views up in a
 * fixed order and stops at the first one it cannot find, reporting that view's resource name in a
 * NullPointerException. The constructor is private, so a returned instance always has every field
 * set.
 */
package com.drasabex.app.news.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.infostream.R;

/**
 * Holds the root LinearLayout plus one public field per view with an id in the layout; callers
 * read the fields directly instead of calling findViewById.
 */
public final class SettingsTqkxFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as LinearLayout because bind casts the given
   * root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clDoUpgradeVersion;

  @NonNull
  public final ImageView ivContact;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivPolicyView;

  @NonNull
  public final ImageView ivUpdatePoint;

  @NonNull
  public final ImageView ivUserAgreement;

  @NonNull
  public final RelativeLayout privacyPolicyView;

  @NonNull
  public final ImageView rightImg3;

  @NonNull
  public final RelativeLayout rlFeedBack;

  @NonNull
  public final FrameLayout settings;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvContactQq;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvNewVersionTip;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final RelativeLayout userAgreementView;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private SettingsTqkxFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clDoUpgradeVersion, @NonNull ImageView ivContact,
      @NonNull ImageView ivFeedback, @NonNull ImageView ivPolicyView,
      @NonNull ImageView ivUpdatePoint, @NonNull ImageView ivUserAgreement,
      @NonNull RelativeLayout privacyPolicyView, @NonNull ImageView rightImg3,
      @NonNull RelativeLayout rlFeedBack, @NonNull FrameLayout settings, @NonNull TextView tvContact,
      @NonNull TextView tvContactQq, @NonNull TextView tvFeedback,
      @NonNull TextView tvNewVersionTip, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvUserAgreement, @NonNull RelativeLayout userAgreementView) {
    this.rootView = rootView;
    this.clDoUpgradeVersion = clDoUpgradeVersion;
    this.ivContact = ivContact;
    this.ivFeedback = ivFeedback;
    this.ivPolicyView = ivPolicyView;
    this.ivUpdatePoint = ivUpdatePoint;
    this.ivUserAgreement = ivUserAgreement;
    this.privacyPolicyView = privacyPolicyView;
    this.rightImg3 = rightImg3;
    this.rlFeedBack = rlFeedBack;
    this.settings = settings;
    this.tvContact = tvContact;
    this.tvContactQq = tvContactQq;
    this.tvFeedback = tvFeedback;
    this.tvNewVersionTip = tvNewVersionTip;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserAgreement = tvUserAgreement;
    this.userAgreementView = userAgreementView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsTqkxFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsTqkxFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when the caller asked to attach, so inflate returns the layout's own root
    // rather than the parent; a non-null parent is still used to build matching LayoutParams.
    View root = inflater.inflate(R.layout.settings_tqkx_fragment, parent, false);
    // Attaching requires a non-null parent; with attachToParent true and a null parent, addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsTqkxFragmentBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still holds the id of the view that
    // was not found.
    int id;
    // Any break leaves this block and skips the return, falling through to the throw below.
    missingId: {
      // The lookup order decides which id is reported: if both clDoUpgradeVersion and tv_contact
      // are absent, the message names clDoUpgradeVersion, because the first failed lookup ends the
      // search.
      id = R.id.clDoUpgradeVersion;
      ConstraintLayout clDoUpgradeVersion = ViewBindings.findChildViewById(rootView, id);
      if (clDoUpgradeVersion == null) {
        break missingId;
      }

      id = R.id.iv_contact;
      ImageView ivContact = ViewBindings.findChildViewById(rootView, id);
      if (ivContact == null) {
        break missingId;
      }

      id = R.id.iv_feedback;
      ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.iv_policy_view;
      ImageView ivPolicyView = ViewBindings.findChildViewById(rootView, id);
      if (ivPolicyView == null) {
        break missingId;
      }

      id = R.id.iv_update_point;
      ImageView ivUpdatePoint = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdatePoint == null) {
        break missingId;
      }

      id = R.id.iv_user_agreement;
      ImageView ivUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAgreement == null) {
        break missingId;
      }

      id = R.id.privacy_policy_view;
      RelativeLayout privacyPolicyView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyView == null) {
        break missingId;
      }

      id = R.id.rightImg3;
      ImageView rightImg3 = ViewBindings.findChildViewById(rootView, id);
      if (rightImg3 == null) {
        break missingId;
      }

      id = R.id.rl_feed_back;
      RelativeLayout rlFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedBack == null) {
        break missingId;
      }

      id = R.id.settings;
      FrameLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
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

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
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

      id = R.id.user_agreement_view;
      RelativeLayout userAgreementView = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout, even
      // when every child was found.
      return new SettingsTqkxFragmentBinding((LinearLayout) rootView, clDoUpgradeVersion,
          ivContact, ivFeedback, ivPolicyView, ivUpdatePoint, ivUserAgreement, privacyPolicyView,
          rightImg3, rlFeedBack, settings, tvContact, tvContactQq, tvFeedback, tvNewVersionTip,
          tvPrivacyPolicy, tvUserAgreement, userAgreementView);
    }
    // Turns the numeric id into its full resource name so that the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
