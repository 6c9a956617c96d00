/*
 * Inflates and validates the profile-editing layout but exposes only its root. inflate delegates
 * to bind, which checks twenty-one child IDs in a fixed order and casts each view to an expected
 * type. If any ID is absent, bind throws a NullPointerException naming it. A successful bind wraps
 * just the ConstraintLayout root, so code using this binding reaches child views through getRoot.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.InfoView;

import androidx.viewbinding.ViewBinding;

public final class DProfileEditBinding implements ViewBinding {
  /**
   * The only reference kept; every child view is looked up and type-checked in bind but dropped
   * afterwards.
   */
  public final ConstraintLayout rootView;

  /**
   * Performs no checks of its own; calling it directly skips the validation that bind performs.
   */
  public DProfileEditBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DProfileEditBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached so parent can still supply layout parameters, and it is added
   * with addView only when attachToParent is true, in which case parent must be non-null.
   */
  public static DProfileEditBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.d_profile_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DProfileEditBinding bind(View rootView) {
    int id;
    // id is reassigned before every lookup, so the exit path always reports the first view found
    // missing in this order.
    missingId: {
      id = R.id.button_save;
      MaterialButton buttonSave = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.et_birthday;
      EditText etBirthday = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etBirthday == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_gender;
      // The casts demand exact types: et_gender and et_phone must be AppCompatEditText, while the
      // other et_ fields need only be EditText, and a mismatch throws ClassCastException rather
      // than the missing-view error.
      AppCompatEditText etGender = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etGender == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      EditText etLastName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.fullscreenErrorView;
      InfoView fullscreenErrorView = (InfoView) ViewBindings.findChildViewById(rootView, id);
      if (fullscreenErrorView == null) {
        break missingId;
      }

      id = R.id.input_birthday;
      TextInputLayout inputBirthday = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputBirthday == null) {
        break missingId;
      }

      id = R.id.input_email;
      TextInputLayout inputEmail = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_gender;
      TextInputLayout inputGender = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputGender == null) {
        break missingId;
      }

      id = R.id.input_last_name;
      TextInputLayout inputLastName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLastName == null) {
        break missingId;
      }

      id = R.id.input_name;
      TextInputLayout inputName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.input_phone;
      TextInputLayout inputPhone = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Here loadingView is required to be a FrameLayout.
      id = R.id.loadingView;
      FrameLayout loadingView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root cast happens before scrollView is looked up, so a root that is not a
      // ConstraintLayout fails with ClassCastException before the last four presence checks run.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.switch_personal_data;
      SwitchMaterial switchPersonalData = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchPersonalData == null) {
        break missingId;
      }

      id = R.id.tv_personal_data_disclaimer;
      TextView tvPersonalDataDisclaimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalDataDisclaimer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reaching this line means all twenty-one lookups returned non-null views.
      return new DProfileEditBinding(root);
    }
    // Turns the last attempted numeric ID into its package:id/entry resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
