/*
 * Inflates the fr_profile_filling layout, or wraps an existing tree of it, and keeps only the
 * ConstraintLayout root. bind walks twenty-four child ids in a fixed order and throws on the first
 * one absent. The children include edit fields with TextInputLayout wrappers, checkboxes, text,
 * image and scroll views. None of the references bind finds is stored, so callers reach those
 * views through getRoot. An instance only shows that the tree held all of them when it was bound.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.AdvancedCheckBox;
import ru.sylavan.app.presentation.widget.InfoView;
import ru.sylavan.app.presentation.widget.StandardLoadingView;

import androidx.viewbinding.ViewBinding;

public final class FrSolmeTecBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot hands back this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Stores the root alone with no checks; going through bind is what guarantees the twenty-four
   * children exist.
   */
  public FrSolmeTecBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrSolmeTecBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the tree is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrSolmeTecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated here is fr_profile_filling; attachToRoot is always false, and
    // attachToParent controls the addView below, which throws NullPointerException if parent is
    // null.
    View root = inflater.inflate(R.layout.fr_profile_filling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrSolmeTecBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the throw after it, with id still
    // set to the id that came back null.
    missingId: {
      // Lookups run in this order and stop at the first gap, so if both advertisingPermissionCb
      // and storeValue are absent, only advertisingPermissionCb is reported.
      id = R.id.advertisingPermissionCb;
      AdvancedCheckBox advertisingPermissionCb = ViewBindings.findChildViewById(rootView, id);
      if (advertisingPermissionCb == null) {
        break missingId;
      }

      id = R.id.advertisingPermissionText;
      AppCompatTextView advertisingPermissionText = ViewBindings.findChildViewById(rootView, id);
      if (advertisingPermissionText == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Both the birthday edit field and the birthdayRoot TextInputLayout checked next must be
      // present; the same holds for the email, firstName, lastName and gender pairs.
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

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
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

      id = R.id.loadingView;
      StandardLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.personalDataPermissionCb;
      AdvancedCheckBox personalDataPermissionCb = ViewBindings.findChildViewById(rootView, id);
      if (personalDataPermissionCb == null) {
        break missingId;
      }

      id = R.id.personalDataPermissionText;
      AppCompatTextView personalDataPermissionText = ViewBindings.findChildViewById(rootView, id);
      if (personalDataPermissionText == null) {
        break missingId;
      }

      id = R.id.proceedNextBtn;
      AppCompatButton proceedNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (proceedNextBtn == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.storeContainer;
      ConstraintLayout storeContainer = ViewBindings.findChildViewById(rootView, id);
      if (storeContainer == null) {
        break missingId;
      }

      id = R.id.storeErrorTv;
      AppCompatTextView storeErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (storeErrorTv == null) {
        break missingId;
      }

      id = R.id.storeTitle;
      AppCompatTextView storeTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeTitle == null) {
        break missingId;
      }

      id = R.id.storeValue;
      AppCompatTextView storeValue = ViewBindings.findChildViewById(rootView, id);
      if (storeValue == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups return non-null; the found views are discarded,
      // and a root of another type fails the cast with ClassCastException.
      return new FrSolmeTecBinding((ConstraintLayout) rootView);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
