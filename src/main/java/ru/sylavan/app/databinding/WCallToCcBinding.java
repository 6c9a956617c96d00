/*
 * Binds the w_call_to_cc layout. inflate builds it and passes its root to bind, which requires a
 * hint text, an image and a phone text under the root, checked in that order. Only the root
 * ConstraintLayout is kept, so the three children are verified but not exposed.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class WCallToCcBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public WCallToCcBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WCallToCcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WCallToCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params; the view joins it at addView, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.w_call_to_cc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WCallToCcBinding bind(@NonNull View rootView) {
    // Casting before any lookup means a root of another type fails with ClassCastException before
    // any child is checked.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;

    // Fails with the resource name of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.ccHint;
      AppCompatTextView ccHint = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ccHint == null) {
        break missingId;
      }

      id = R.id.ccImage;
      AppCompatImageView ccImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ccImage == null) {
        break missingId;
      }

      id = R.id.ccPhone;
      AppCompatTextView ccPhone = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ccPhone == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; any null jumps past this return to the throw
      // below.
      return new WCallToCcBinding(rootLayout);
    }
    // If ccImage alone is missing, id holds R.id.ccImage here, so the message names that id and
    // not ccPhone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
