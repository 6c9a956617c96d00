/*
 * Holds the messengers block layout rooted in a ConstraintLayout. bind checks, in order, for the
 * leave-message, Telegram and WhatsApp cards under the root and throws on the first absent one.
 * None of them are stored, so callers reach them through the root. The inflate overloads build the
 * layout unattached and add it to the parent only when asked.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

/**
 * Keeps references to the layout's Views for quick and type-safe access.
 */
public final class WMessengersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public WMessengersBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WMessengersBinding bind(@NonNull View rootView) {
    String missingId;
    // The order of lookups decides which id is reported: if both telegramButton and whatsappButton
    // are absent, the exception message names only telegramButton, because the block breaks at the
    // first miss.
    missingId: {
      MaterialCardView leaveMessageButton = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.leaveMessageButton);
      if (leaveMessageButton == null) {
        missingId = rootView.getResources().getResourceName(R.id.leaveMessageButton);
        break missingId;
      }
      MaterialCardView telegramButton = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.telegramButton);
      if (telegramButton == null) {
        missingId = rootView.getResources().getResourceName(R.id.telegramButton);
        break missingId;
      }
      MaterialCardView whatsappButton = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.whatsappButton);
      if (whatsappButton == null) {
        missingId = rootView.getResources().getResourceName(R.id.whatsappButton);
        break missingId;
      }
      return new WMessengersBinding((ConstraintLayout) rootView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WMessengersBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no layout params from a parent and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WMessengersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.w_messengers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
