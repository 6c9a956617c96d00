/*
 * Inflates or wraps fr_profile_edit and checks a long list of ids under the FrameLayout root. They
 * cover the name, email, phone, birthday and gender inputs with their TextInputLayouts, the
 * permission switch and text, save buttons, loading and error views, a scroll container, a
 * progress bar and two toolbar includes. bind() stops at the first absent id and throws a
 * NullPointerException naming it; otherwise it keeps a subset of the views and one toolbar
 * binding. saveButton and saveBtn, genderDropdown and genderField, fullscreenErrorView and
 * infoView, and profileEditToolbar and topActionbar are all required, though only the second of
 * each pair is stored.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.InfoView;
import ru.sylavan.app.presentation.widget.StandardLoadingView;

import androidx.viewbinding.ViewBinding;

public final class FrProfileEditBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatEditText birthday;

  @NonNull
  public final TextInputLayout birthdayRoot;

  /**
   * A second birthday TextInputLayout, found under its own id and separate from birthdayRoot.
   */
  @NonNull
  public final TextInputLayout birthdayField;

  @NonNull
  public final AppCompatEditText email;

  @NonNull
  public final TextInputLayout emailRoot;

  @NonNull
  public final AppCompatEditText firstName;

  @NonNull
  public final TextInputLayout firstNameRoot;

  @NonNull
  public final AppCompatEditText lastName;

  @NonNull
  public final TextInputLayout lastNameRoot;

  /**
   * An edit text, not the dropdown; genderDropdown and genderRoot are checked in bind() but not
   * kept.
   */
  @NonNull
  public final AppCompatEditText genderField;

  @NonNull
  public final SwitchCompat personalDataPermissionCb;

  @NonNull
  public final TextView personalDataPermissionText;

  @NonNull
  public final AppCompatEditText phone;

  @NonNull
  public final MaterialButton saveBtn;

  @NonNull
  public final TextView backTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final InfoView infoView;

  /**
   * Binding of the topActionbar include; the profileEditToolbar include is bound in bind() too,
   * but its binding is not kept.
   */
  @NonNull
  public final WToolbarBinding topActionbar;

  /**
   * Takes nineteen references and stores them unchanged; several neighbouring parameters share a
   * type, so callers must keep the order exactly or fields get mixed up without a compile error.
   */
  public FrProfileEditBinding(@NonNull FrameLayout rootView, @NonNull AppCompatEditText birthday,
      @NonNull TextInputLayout birthdayRoot, @NonNull TextInputLayout birthdayField,
      @NonNull AppCompatEditText email, @NonNull TextInputLayout emailRoot,
      @NonNull AppCompatEditText firstName, @NonNull TextInputLayout firstNameRoot,
      @NonNull AppCompatEditText lastName, @NonNull TextInputLayout lastNameRoot,
      @NonNull AppCompatEditText genderField, @NonNull SwitchCompat personalDataPermissionCb,
      @NonNull TextView personalDataPermissionText, @NonNull AppCompatEditText phone,
      @NonNull MaterialButton saveBtn, @NonNull TextView backTv, @NonNull ProgressBar progressBar,
      @NonNull InfoView infoView, @NonNull WToolbarBinding topActionbar) {
    this.rootView = rootView;
    this.birthday = birthday;
    this.birthdayRoot = birthdayRoot;
    this.birthdayField = birthdayField;
    this.email = email;
    this.emailRoot = emailRoot;
    this.firstName = firstName;
    this.firstNameRoot = firstNameRoot;
    this.lastName = lastName;
    this.lastNameRoot = lastNameRoot;
    this.genderField = genderField;
    this.personalDataPermissionCb = personalDataPermissionCb;
    this.personalDataPermissionText = personalDataPermissionText;
    this.phone = phone;
    this.saveBtn = saveBtn;
    this.backTv = backTv;
    this.progressBar = progressBar;
    this.infoView = infoView;
    this.topActionbar = topActionbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached tree; the caller adds getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the FrameLayout root itself comes back for bind(); addView
    // attaches it only when requested.
    View root = inflater.inflate(R.layout.fr_profile_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrProfileEditBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks to the throw after this block, so the return at its end is
    // reached only when all ids were found.
    missingId: {
      // Lookups run in this order and the first failure ends bind(); a layout missing both email
      // and phone reports email, since email is checked earlier.
      id = R.id.birthday;
      AppCompatEditText birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.birthdayRoot;
      TextInputLayout birthdayRoot = ViewBindings.findChildViewById(rootView, id);
      if (birthdayRoot == null) {
        break missingId;
      }

      id = R.id.email;
      AppCompatEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailRoot;
      TextInputLayout emailRoot = ViewBindings.findChildViewById(rootView, id);
      if (emailRoot == null) {
        break missingId;
      }

      id = R.id.firstName;
      AppCompatEditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.firstNameRoot;
      TextInputLayout firstNameRoot = ViewBindings.findChildViewById(rootView, id);
      if (firstNameRoot == null) {
        break missingId;
      }

      id = R.id.fullscreenErrorView;
      InfoView fullscreenErrorView = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenErrorView == null) {
        break missingId;
      }

      // genderDropdown and genderRoot are required even though neither reaches the binding.
      id = R.id.genderDropdown;
      AppCompatAutoCompleteTextView genderDropdown = ViewBindings.findChildViewById(rootView, id);
      if (genderDropdown == null) {
        break missingId;
      }

      id = R.id.genderRoot;
      TextInputLayout genderRoot = ViewBindings.findChildViewById(rootView, id);
      if (genderRoot == null) {
        break missingId;
      }

      id = R.id.lastName;
      AppCompatEditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.lastNameRoot;
      TextInputLayout lastNameRoot = ViewBindings.findChildViewById(rootView, id);
      if (lastNameRoot == null) {
        break missingId;
      }

      // loadingView is required here, while the stored loading indicator is progressBar, looked up
      // later.
      id = R.id.loadingView;
      StandardLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.personalDataPermissionCb;
      // The declared type fixes the cast, so a different widget class under this id throws
      // ClassCastException rather than the missing-id error.
      SwitchCompat personalDataPermissionCb = ViewBindings.findChildViewById(rootView, id);
      if (personalDataPermissionCb == null) {
        break missingId;
      }

      id = R.id.personalDataPermissionText;
      TextView personalDataPermissionText = ViewBindings.findChildViewById(rootView, id);
      if (personalDataPermissionText == null) {
        break missingId;
      }

      id = R.id.phone;
      AppCompatEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneRoot;
      TextInputLayout phoneRoot = ViewBindings.findChildViewById(rootView, id);
      if (phoneRoot == null) {
        break missingId;
      }

      id = R.id.profileEditToolbar;
      View profileEditToolbar = ViewBindings.findChildViewById(rootView, id);
      if (profileEditToolbar == null) {
        break missingId;
      }
      // Binding the profileEditToolbar include runs its own lookups; the result is discarded, so
      // topActionbar below is the toolbar the binding exposes.
      WToolbarBinding.bind(profileEditToolbar);

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Each id from here on is stored, so removing any of them breaks both bind() and the field
      // it fills.
      id = R.id.birthdayField;
      TextInputLayout birthdayField = ViewBindings.findChildViewById(rootView, id);
      if (birthdayField == null) {
        break missingId;
      }

      id = R.id.genderField;
      AppCompatEditText genderField = ViewBindings.findChildViewById(rootView, id);
      if (genderField == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      MaterialButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.backTv;
      TextView backTv = ViewBindings.findChildViewById(rootView, id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.infoView;
      InfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.topActionbar;
      View topActionbar = ViewBindings.findChildViewById(rootView, id);
      if (topActionbar == null) {
        break missingId;
      }
      // Any exception from this inner bind() leaves the method directly, bypassing the missing-id
      // message below.
      WToolbarBinding binding_topActionbar = WToolbarBinding.bind(topActionbar);

      // Every stored view was found non-null above, so the @NonNull fields hold real views; the
      // root must be a FrameLayout for the cast.
      return new FrProfileEditBinding((FrameLayout) rootView, birthday, birthdayRoot, birthdayField,
          email, emailRoot, firstName, firstNameRoot, lastName, lastNameRoot, genderField,
          personalDataPermissionCb, personalDataPermissionText, phone, saveBtn, backTv, progressBar,
          infoView, binding_topActionbar);
    }
    // Only the id set by the last attempted lookup reaches here; a missing backTv, for example,
    // yields a name ending in id/backTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
