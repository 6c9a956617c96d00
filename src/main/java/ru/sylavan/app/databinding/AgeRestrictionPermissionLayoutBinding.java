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

/**
 * Only the root is exposed; the child views are looked up purely to confirm the layout contains
 * them.
 */
public final class AgeRestrictionPermissionLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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
    // All six ids must be present under rootView, otherwise binding fails with the first absent id
    // named.
    missingId: {
      id = R.id.cancelButton;
      MaterialButton cancelButton = (MaterialButton) ViewBindings.findViewById(R.id.cancelButton, rootView);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.divider;
      // The view under the divider id is cast to CardView, so changing its type in the layout
      // breaks this cast.
      CardView divider = (CardView) ViewBindings.findViewById(R.id.divider, rootView);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageView_logo;
      ImageView imageViewLogo = (ImageView) ViewBindings.findViewById(R.id.imageView_logo, rootView);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.submitButton;
      MaterialButton submitButton = (MaterialButton) ViewBindings.findViewById(R.id.submitButton, rootView);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.textView_message;
      TextView textViewMessage = (TextView) ViewBindings.findViewById(R.id.textView_message, rootView);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = (TextView) ViewBindings.findViewById(R.id.textView_title, rootView);
      if (textViewTitle == null) {
        break missingId;
      }

      // The looked-up children are discarded; callers needing them must find them again from
      // getRoot.
      return new AgeRestrictionPermissionLayoutBinding((ConstraintLayout) rootView);
    }
    // id holds whichever id was assigned just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
