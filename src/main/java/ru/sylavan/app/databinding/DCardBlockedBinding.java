/*
 * Wraps the d_card_blocked layout, whose root is a LinearLayoutCompat. bind checks seven ids and
 * throws, naming the first missing one: call container, ccHint, ccImage, ccPhone, continue button,
 * header and hint message. Only the call container and continue button are kept as fields, next to
 * the root.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class DCardBlockedBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Found by the callContainer id among the root's descendants. The cc views checked in bind are
   * separate lookups from the root, not read from this container.
   */
  @NonNull
  public final ConstraintLayout callContainer;

  @NonNull
  public final AppCompatButton continueButton;

  public DCardBlockedBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout callContainer, @NonNull AppCompatButton continueButton) {
    this.rootView = rootView;
    this.callContainer = callContainer;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DCardBlockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DCardBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching happens below and needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.d_card_blocked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DCardBlockedBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order only affects the message. If both ccHint and hintMessage are missing, the
    // exception names ccHint, because it is checked first.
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

      id = R.id.continueButton;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.headerView;
      FrameLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.hintMessage;
      AppCompatTextView hintMessage = ViewBindings.findChildViewById(rootView, id);
      if (hintMessage == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat, or it throws ClassCastException.
      return new DCardBlockedBinding((LinearLayoutCompat) rootView, callContainer, continueButton);
    }
    // The message carries the resource entry name, not the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
