/*
 * Turns the fr_quick_registration layout into a typed holder for the form's views. Inflating
 * always goes through bind, which looks up seventeen child ids in a fixed order. It stops at the
 * first absent id with a NullPointerException that names it. Ten of the found views are kept in
 * fields; the other seven are fetched only so that their absence fails the bind.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.InfoView;
import ru.sylavan.app.presentation.widget.StandardLoadingView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for R.layout.fr_quick_registration: the root and the views the quick registration screen
 * uses; the other lookups in bind just check that each id exists with the expected type.
 */
public final class FrQuickRegistrationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbPersonalData;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final InfoView fullscreenErrorView;

  @NonNull
  public final TextInputLayout inputEmail;

  @NonNull
  public final TextInputLayout inputName;

  @NonNull
  public final StandardLoadingView loadingView;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final MaterialButton btnSecondary;

  @NonNull
  public final TextView tvPolicy;

  /**
   * Takes the views as given, with no null or type checks; only bind guarantees that they came
   * from this layout and were all present.
   */
  public FrQuickRegistrationBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbPersonalData, @NonNull EditText etEmail, @NonNull EditText etName, @NonNull InfoView fullscreenErrorView, @NonNull TextInputLayout inputEmail, @NonNull TextInputLayout inputName, @NonNull StandardLoadingView loadingView, @NonNull MaterialButton nextButton, @NonNull MaterialButton btnSecondary, @NonNull TextView tvPolicy) {
    this.rootView = rootView;
    this.cbPersonalData = cbPersonalData;
    this.etEmail = etEmail;
    this.etName = etName;
    this.fullscreenErrorView = fullscreenErrorView;
    this.inputEmail = inputEmail;
    this.inputName = inputName;
    this.loadingView = loadingView;
    this.nextButton = nextButton;
    this.btnSecondary = btnSecondary;
    this.tvPolicy = tvPolicy;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrQuickRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrQuickRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the attach happens below only when asked. In that case parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fr_quick_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrQuickRegistrationBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The cb_promotions lookup is checked but its result is not stored. The cbPersonalData field
      // comes from the cb_personal_data lookup further down.
      id = R.id.cb_promotions;
      // Each cast throws ClassCastException if a view with the id exists but has another type,
      // which is a different failure from the missing-view error below.
      CheckBox cbPromotions = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbPromotions == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.fullscreenErrorView;
      InfoView fullscreenErrorView = (InfoView) ViewBindings.findChildViewById(rootView, id);
      if (fullscreenErrorView == null) {
        break missingId;
      }

      id = R.id.input_email;
      TextInputLayout inputEmail = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_name;
      TextInputLayout inputName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      // iv_close and iv_profile are required but dropped once found. The same holds for
      // tv_email_usage_info, tv_press_register, tv_title and tv_toolbar below.
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.loadingView;
      StandardLoadingView loadingView = (StandardLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.tv_email_usage_info;
      TextView tvEmailUsageInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmailUsageInfo == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_press_register;
      TextView tvPressRegister = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPressRegister == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_toolbar;
      TextView tvToolbar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }

      // The order only affects the error message. If both cb_promotions and cb_personal_data are
      // absent, the message names cb_promotions because it is checked first.
      id = R.id.cb_personal_data;
      CheckBox cbPersonalData = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbPersonalData == null) {
        break missingId;
      }

      id = R.id.btn_secondary;
      MaterialButton btnSecondary = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order: checkbox, email field, name field, error
      // view, email and name input layouts, loading view, next button, secondary button, policy
      // text.
      return new FrQuickRegistrationBinding((ConstraintLayout) rootView, cbPersonalData, etEmail, etName, fullscreenErrorView, inputEmail, inputName, loadingView, nextButton, btnSecondary, tvPolicy);
    }
    // Every break comes right after id is assigned, so id here is always the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
