/*
 * Binds the receiver-info form layout. inflate builds the tree and delegates to bind. bind
 * requires nine child IDs in order and throws at the first one it cannot find. Only the
 * LinearLayoutCompat root and headerView are kept; the buttons and text fields are checked for
 * presence and type but not exposed.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class DReceiverInfoBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  /**
   * Kept as a plain View, so callers get no specific type; bind casts nothing for it, and any view
   * class with this ID is accepted.
   */
  public final View headerView;

  /**
   * Stores both references unchecked; only bind ensures neither is null.
   */
  public DReceiverInfoBinding(LinearLayoutCompat rootView, View headerView) {
    this.rootView = rootView;
    this.headerView = headerView;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static DReceiverInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so parent's layout parameters still apply, then calls addView only on
   * request; parent must be non-null whenever attachToParent is true.
   */
  public static DReceiverInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.d_receiver_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DReceiverInfoBinding bind(View rootView) {
    int id;
    // id tracks the lookup in progress so the exit path can name it; a layout without et_phone
    // stops at that step with id equal to R.id.et_phone.
    missingId: {
      id = R.id.button_save;
      MaterialButton buttonSave = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.et_email;
      AppCompatEditText etEmail = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_name;
      AppCompatEditText etName = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.headerView;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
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

      id = R.id.input_phone;
      TextInputLayout inputPhone = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only after all nine lookups succeed, so a missing view is reported
      // before a wrong root type is.
      return new DReceiverInfoBinding((LinearLayoutCompat) rootView, headerView);
    }
    // Resolves the numeric ID to its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
