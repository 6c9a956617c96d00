/*
 * Inflates or wraps the profile-filling review layout and holds its root and seventeen child views
 * as final fields, each set once by the constructor. Both inflate overloads call bind. bind looks
 * up each id in a fixed order and throws a NullPointerException naming the first one absent. Only
 * after every lookup succeeds does it build the instance, so every field of a returned binding is
 * non-null. iv_profile and tv_title are checked but not stored.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.InfoView;
import ru.sylavan.app.presentation.widget.StandardLoadingView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for fr_profile_filling_review with a FrameLayout root; it checks nineteen required
 * children and keeps the root and the views the review screen uses.
 */
public final class FrSolmeTecReviewBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to FrameLayout; getRoot returns this field.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CheckBox cbPromotions;

  /**
   * bind requires all four EditText fields and all four TextInputLayout fields; none of them is
   * optional.
   */
  @NonNull
  public final EditText etBirthday;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etSurname;

  @NonNull
  public final InfoView fullscreenErrorView;

  @NonNull
  public final TextInputLayout inputBirthday;

  @NonNull
  public final TextInputLayout inputEmail;

  @NonNull
  public final TextInputLayout inputName;

  @NonNull
  public final TextInputLayout inputSurname;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final StandardLoadingView loadingView;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvGenderNotSelected;

  @NonNull
  public final TextView tvMale;

  @NonNull
  public final TextView tvPolicy;

  /**
   * Assigns eighteen references in parameter order. The argument order in bind must match this
   * list because many parameters share a type, so swapping a pair such as etName and etSurname
   * would still compile but point the fields at the wrong views.
   */
  public FrSolmeTecReviewBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbPromotions, @NonNull EditText etBirthday, @NonNull EditText etEmail, @NonNull EditText etName, @NonNull EditText etSurname, @NonNull InfoView fullscreenErrorView, @NonNull TextInputLayout inputBirthday, @NonNull TextInputLayout inputEmail, @NonNull TextInputLayout inputName, @NonNull TextInputLayout inputSurname, @NonNull ImageView ivClose, @NonNull StandardLoadingView loadingView, @NonNull MaterialButton nextButton, @NonNull TextView tvFemale, @NonNull TextView tvGenderNotSelected, @NonNull TextView tvMale, @NonNull TextView tvPolicy) {
    this.rootView = rootView;
    this.cbPromotions = cbPromotions;
    this.etBirthday = etBirthday;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etSurname = etSurname;
    this.fullscreenErrorView = fullscreenErrorView;
    this.inputBirthday = inputBirthday;
    this.inputEmail = inputEmail;
    this.inputName = inputName;
    this.inputSurname = inputSurname;
    this.ivClose = ivClose;
    this.loadingView = loadingView;
    this.nextButton = nextButton;
    this.tvFemale = tvFemale;
    this.tvGenderNotSelected = tvGenderNotSelected;
    this.tvMale = tvMale;
    this.tvPolicy = tvPolicy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrSolmeTecReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrSolmeTecReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only feeds layout params here; attachToParent then decides whether addView runs, and
    // with a null parent that call throws NullPointerException.
    View root = inflater.inflate(R.layout.fr_profile_filling_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrSolmeTecReviewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the nineteen lookups, so when one returns null the break leaves its
    // id for the message; with cb_promotions present and et_birthday missing, the error names
    // et_birthday and no later id is searched.
    missingId: {
      id = R.id.cb_promotions;
      CheckBox cbPromotions = ViewBindings.findChildViewById(rootView, id);
      if (cbPromotions == null) {
        break missingId;
      }

      id = R.id.et_birthday;
      EditText etBirthday = ViewBindings.findChildViewById(rootView, id);
      if (etBirthday == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_surname;
      EditText etSurname = ViewBindings.findChildViewById(rootView, id);
      if (etSurname == null) {
        break missingId;
      }

      id = R.id.fullscreenErrorView;
      InfoView fullscreenErrorView = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenErrorView == null) {
        break missingId;
      }

      id = R.id.input_birthday;
      TextInputLayout inputBirthday = ViewBindings.findChildViewById(rootView, id);
      if (inputBirthday == null) {
        break missingId;
      }

      id = R.id.input_email;
      TextInputLayout inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_name;
      TextInputLayout inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.input_surname;
      TextInputLayout inputSurname = ViewBindings.findChildViewById(rootView, id);
      if (inputSurname == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // iv_profile, like tv_title at the end, only has to exist; its reference is not passed to
      // the constructor.
      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.loadingView;
      StandardLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.tv_female;
      TextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tv_gender_not_selected;
      TextView tvGenderNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderNotSelected == null) {
        break missingId;
      }

      id = R.id.tv_male;
      TextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The argument order follows the constructor's parameter list exactly; the cast throws
      // ClassCastException if the root is not a FrameLayout.
      return new FrSolmeTecReviewBinding((FrameLayout) rootView, cbPromotions, etBirthday, etEmail, etName, etSurname, fullscreenErrorView, inputBirthday, inputEmail, inputName, inputSurname, ivClose, loadingView, nextButton, tvFemale, tvGenderNotSelected, tvMale, tvPolicy);
    }
    // getResourceName converts the failing id into its package:type/entry name, which is appended
    // to the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
