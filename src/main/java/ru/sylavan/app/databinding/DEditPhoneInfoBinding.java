/*
 * Wraps the d_edit_phone_info layout behind its LinearLayout root. bind requires a call container,
 * ccHint, ccImage, ccPhone, a header and a message title, checked in that order. It throws naming
 * the first one that is absent, and none of them is stored.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class DEditPhoneInfoBinding implements ViewBinding {
  /**
   * Declared as a plain LinearLayout, unlike the LinearLayoutCompat roots of the card-blocked and
   * delete-account bindings.
   */
  @NonNull
  public final LinearLayout rootView;

  public DEditPhoneInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DEditPhoneInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DEditPhoneInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params, then attaches only if asked; a null parent with
    // attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.d_edit_phone_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DEditPhoneInfoBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves this block with id pointing at the missing view; if the block completes,
    // it returns the binding from inside.
    missingId: {
      id = R.id.callContainer;
      ConstraintLayout callContainer = ViewBindings.findChildViewById(rootView, id);
      if (callContainer == null) {
        break missingId;
      }

      id = R.id.ccHint;
      AppCompatTextView ccHint = ViewBindings.findChildViewById(rootView, id);
      if (ccHint == null) {
        break missingId;
      }

      id = R.id.ccImage;
      AppCompatImageView ccImage = ViewBindings.findChildViewById(rootView, id);
      if (ccImage == null) {
        break missingId;
      }

      id = R.id.ccPhone;
      AppCompatTextView ccPhone = ViewBindings.findChildViewById(rootView, id);
      if (ccPhone == null) {
        break missingId;
      }

      id = R.id.headerView;
      FrameLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.messageTitle;
      AppCompatTextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and all six lookups must have succeeded to reach this
      // line.
      return new DEditPhoneInfoBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
