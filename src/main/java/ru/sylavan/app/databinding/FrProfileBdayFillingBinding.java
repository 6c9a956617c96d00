/*
 * Inflates or wraps fr_profile_bday_filling and confirms that every id bind() names exists below
 * the NestedScrollView root: the birthday field and its layout, three indicators, close and
 * profile images, the next button, the gender labels and two texts. inflate() only builds the tree
 * and delegates to bind(), so a binding obtained either way has passed the same checks. The first
 * absent id stops bind() with a NullPointerException carrying its resource name.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the birthday filling screen; the scrolling root, the birthday field and the buttons
 * are kept, and every other view is checked for presence only.
 */
public final class FrProfileBdayFillingBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final EditText etBirthday;

  @NonNull
  public final TextInputLayout inputBirthday;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvGenderNotSelected;

  @NonNull
  public final TextView tvMale;

  /**
   * Assigns the eight references unchanged; nothing here checks for null, so direct callers must
   * supply real views.
   */
  public FrProfileBdayFillingBinding(@NonNull NestedScrollView rootView, @NonNull EditText etBirthday, @NonNull TextInputLayout inputBirthday, @NonNull ImageView ivClose, @NonNull MaterialButton nextButton, @NonNull TextView tvFemale, @NonNull TextView tvGenderNotSelected, @NonNull TextView tvMale) {
    this.rootView = rootView;
    this.etBirthday = etBirthday;
    this.inputBirthday = inputBirthday;
    this.ivClose = ivClose;
    this.nextButton = nextButton;
    this.tvFemale = tvFemale;
    this.tvGenderNotSelected = tvGenderNotSelected;
    this.tvMale = tvMale;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FrProfileBdayFillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrProfileBdayFillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind() inspects;
    // addView then attaches it only on request.
    View root = inflater.inflate(R.layout.fr_profile_bday_filling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrProfileBdayFillingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Each failed lookup jumps past the return to the throw below, so only a complete layout
    // yields a binding.
    missingId: {
      // et_birthday is checked before input_birthday, so when both are absent the message names
      // et_birthday.
      id = R.id.et_birthday;
      EditText etBirthday = ViewBindings.findChildViewById(rootView, id);
      if (etBirthday == null) {
        break missingId;
      }

      // The three indicators are required by id but not stored; removing one from the layout makes
      // bind() fail even though the binding never exposes it.
      id = R.id.indicator_0;
      ImageView indicator0 = ViewBindings.findChildViewById(rootView, id);
      if (indicator0 == null) {
        break missingId;
      }

      id = R.id.indicator_1;
      ImageView indicator1 = ViewBindings.findChildViewById(rootView, id);
      if (indicator1 == null) {
        break missingId;
      }

      id = R.id.indicator_2;
      ImageView indicator2 = ViewBindings.findChildViewById(rootView, id);
      if (indicator2 == null) {
        break missingId;
      }

      id = R.id.input_birthday;
      TextInputLayout inputBirthday = ViewBindings.findChildViewById(rootView, id);
      if (inputBirthday == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      // iv_profile, tv_email_description and tv_title follow the same rule: they must be present,
      // but the constructor does not receive them.
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.tv_email_description;
      TextView tvEmailDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailDescription == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the root must be a NestedScrollView for
      // this cast.
      return new FrProfileBdayFillingBinding((NestedScrollView) rootView, etBirthday, inputBirthday, ivClose, nextButton, tvFemale, tvGenderNotSelected, tvMale);
    }
    // getResourceName turns the stored int back into a readable package:type/entry name, for
    // example one ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
