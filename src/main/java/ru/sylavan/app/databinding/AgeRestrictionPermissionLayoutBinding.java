/*
 * Binds the age_restriction_permission_layout, a ConstraintLayout with two buttons, a CardView, an
 * image and two text views. inflate builds the tree and hands it to bind. bind requires all six
 * children by id, but the binding it returns exposes only the root, so the children serve solely
 * as presence and type checks. The first id not found is named in a NullPointerException.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

public final class AgeRestrictionPermissionLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Only the root is stored. Code that needs the buttons or text views must find them from getRoot
   * itself.
   */
  public AgeRestrictionPermissionLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgeRestrictionPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgeRestrictionPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout parameters only. Attaching happens through addView, so
    // the returned binding always wraps the layout's own root.
    View root = inflater.inflate(R.layout.age_restriction_permission_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgeRestrictionPermissionLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in this order. If both cancelButton and submitButton are absent, id is
    // R.id.cancelButton at the break and that name appears in the message.
    missingId: {
      id = R.id.cancelButton;
      MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.cancelButton);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.divider;
      // A view with id divider that is not a CardView throws ClassCastException here rather than
      // reaching the missing-id path.
      CardView divider = (CardView) ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageView_logo;
      ImageView imageViewLogo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView_logo);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.submitButton;
      MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.submitButton);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.textView_message;
      TextView textViewMessage = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView_message);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView_title);
      if (textViewTitle == null) {
        break missingId;
      }

      return new AgeRestrictionPermissionLayoutBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
