/*
 * Inflates fr_feedback_contact_data and binds it to a class that keeps only the root LinearLayout.
 * bind still walks 17 child ids: the first name, last name, email and phone fields with their
 * TextInputLayout wrappers, the consent checkbox, the store block, the title, image, scroll view
 * and proceed button. It casts each one and throws NullPointerException for the first absent id,
 * so a returned binding means the layout had them all. Reaching any of those children means
 * searching from getRoot().
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class FrFeedbackContactsDataBinding implements ViewBinding {

  public final LinearLayout rootView;

  public FrFeedbackContactsDataBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FrFeedbackContactsDataBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent without attaching gives the root parent-based layout params.
   * Attachment happens only through addView when requested, which requires a non-null parent.
   */
  public static FrFeedbackContactsDataBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fr_feedback_contacts_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FrFeedbackContactsDataBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported below.
    int id;
    missingId: {
      // Ids are checked in this order; with email and phone both absent, the exception names
      // email.
      id = R.id.email;
      // Each cast also checks type: a view under email that is not an AppCompatEditText raises
      // ClassCastException instead of the missing-view error.
      AppCompatEditText email = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailRoot;
      TextInputLayout emailRoot = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailRoot == null) {
        break missingId;
      }

      id = R.id.firstName;
      AppCompatEditText firstName = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.firstNameRoot;
      TextInputLayout firstNameRoot = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstNameRoot == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lastName;
      AppCompatEditText lastName = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.lastNameRoot;
      TextInputLayout lastNameRoot = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (lastNameRoot == null) {
        break missingId;
      }

      id = R.id.personalDataPermissionCb;
      AppCompatCheckBox personalDataPermissionCb = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (personalDataPermissionCb == null) {
        break missingId;
      }

      id = R.id.phone;
      AppCompatEditText phone = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneRoot;
      TextInputLayout phoneRoot = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (phoneRoot == null) {
        break missingId;
      }

      id = R.id.proceedNextBtn;
      AppCompatButton proceedNextBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (proceedNextBtn == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.storeContainer;
      ConstraintLayout storeContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (storeContainer == null) {
        break missingId;
      }

      id = R.id.storeErrorTv;
      AppCompatTextView storeErrorTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (storeErrorTv == null) {
        break missingId;
      }

      id = R.id.storeTitle;
      AppCompatTextView storeTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (storeTitle == null) {
        break missingId;
      }

      id = R.id.storeValue;
      AppCompatTextView storeValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (storeValue == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All 17 local references are discarded here; only the root, cast to LinearLayout, is
      // stored, and a root of another class throws ClassCastException at this point.
      return new FrFeedbackContactsDataBinding((LinearLayout) rootView);
    }
    // id holds the last id assigned before the break, which is the one whose lookup came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
