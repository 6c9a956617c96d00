/*
 * Wraps the fr_select_recipient layout in typed, non-null view references for a recipient form
 * with name, phone and email fields, a save button and a list of other recipients. Callers either
 * inflate the layout through one of the inflate overloads or pass an already inflated view to
 * bind. Both paths end in bind, which looks up every required child by ID. It stops at the first
 * missing one with a NullPointerException naming it, and otherwise builds the binding. The binding
 * holds only final references and no other state.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.StandardLoadingView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds fourteen final references: the root plus thirteen children. bind also requires five more
 * children that get no field: emailErrorTextView, nameErrorTextView, phoneErrorTextView,
 * recipient_toolbar and textView20.
 */
public final class FrSelectRecipientBinding implements ViewBinding {
  /**
   * The same view passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from the child with ID constraintLayout, not from an ID named contentLayout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText email;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final TextInputLayout inputEmail;

  @NonNull
  public final TextInputLayout inputName;

  @NonNull
  public final TextInputLayout inputPhone;

  @NonNull
  public final StandardLoadingView loadingView;

  @NonNull
  public final EditText name;

  @NonNull
  public final RecyclerView otherRecipientsRecyclerView;

  @NonNull
  public final TextView otherRecipientsTextView;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final View separator;

  /**
   * Stores the given references as they are and checks nothing, so a direct caller must supply the
   * non-null views itself. bind calls it only after every lookup has succeeded.
   */
  public FrSelectRecipientBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull EditText email,
      @NonNull ImageView imageView7, @NonNull TextInputLayout inputEmail,
      @NonNull TextInputLayout inputName, @NonNull TextInputLayout inputPhone,
      @NonNull StandardLoadingView loadingView, @NonNull EditText name,
      @NonNull RecyclerView otherRecipientsRecyclerView,
      @NonNull TextView otherRecipientsTextView, @NonNull EditText phoneNumber,
      @NonNull MaterialButton saveButton, @NonNull View separator) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.email = email;
    this.imageView7 = imageView7;
    this.inputEmail = inputEmail;
    this.inputName = inputName;
    this.inputPhone = inputPhone;
    this.loadingView = loadingView;
    this.name = name;
    this.otherRecipientsRecyclerView = otherRecipientsRecyclerView;
    this.otherRecipientsTextView = otherRecipientsTextView;
    this.phoneNumber = phoneNumber;
    this.saveButton = saveButton;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static FrSelectRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrSelectRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached (false), so parent only supplies layout parameters.
    // Attaching is a separate step below, which lets bind run on the same root either way.
    View root = inflater.inflate(R.layout.fr_select_recipient, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree carries the required IDs, such as an existing fragment view.
   * The root must itself be a LinearLayout or the cast below throws ClassCastException.
   */
  @NonNull
  public static FrSelectRecipientBinding bind(@NonNull View rootView) {
    // The first required child view that is missing breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.constraintLayout;
      // findChildViewById searches below the root, so an ID on the root view itself would not be
      // found. A null result breaks out with id left at R.id.constraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The cast comes after the first lookup, so a layout missing constraintLayout is reported as
      // a missing view before any type mismatch of the root is noticed.
      LinearLayout root = (LinearLayout) rootView;
      id = R.id.email;
      EditText email = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      // This view and the other four without fields must still be present, or bind throws.
      id = R.id.emailErrorTextView;
      TextView emailErrorTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailErrorTextView == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.inputEmail;
      TextInputLayout inputEmail = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.inputName;
      TextInputLayout inputName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.inputPhone;
      TextInputLayout inputPhone = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.loadingView;
      StandardLoadingView loadingView = (StandardLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameErrorTextView;
      TextView nameErrorTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameErrorTextView == null) {
        break missingId;
      }

      id = R.id.otherRecipientsRecyclerView;
      RecyclerView otherRecipientsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (otherRecipientsRecyclerView == null) {
        break missingId;
      }

      id = R.id.otherRecipientsTextView;
      TextView otherRecipientsTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (otherRecipientsTextView == null) {
        break missingId;
      }

      id = R.id.phoneErrorTextView;
      TextView phoneErrorTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneErrorTextView == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      EditText phoneNumber = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.recipient_toolbar;
      FrameLayout recipientToolbar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (recipientToolbar == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned a view. Arguments must follow the
      // constructor's parameter order, and several share a type (three EditText, three
      // TextInputLayout), so a swap would still compile.
      return new FrSelectRecipientBinding(root, contentLayout, email,
          imageView7, inputEmail, inputName, inputPhone, loadingView, name,
          otherRecipientsRecyclerView, otherRecipientsTextView, phoneNumber, saveButton, separator
          );
    }
    // id still holds the last ID assigned before the break, which is the one not found.
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
