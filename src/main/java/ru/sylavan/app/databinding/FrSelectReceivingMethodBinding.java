/*
 * Wraps the fr_select_receiving_method layout after bind confirms five child ids in order, and
 * keeps the three StandardReceivingMethodItemViewFull items. circles and select_method only have
 * to exist with the right types. The first absent id ends the bind with a NullPointerException
 * naming it.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.StandardReceivingMethodItemViewFull;

import androidx.viewbinding.ViewBinding;

public final class FrSelectReceivingMethodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StandardReceivingMethodItemViewFull deliveryItem;

  @NonNull
  public final StandardReceivingMethodItemViewFull hypermarketItem;

  @NonNull
  public final StandardReceivingMethodItemViewFull pickupItem;

  /**
   * The three items share one type, so passing them in the wrong order still compiles. Only bind
   * fixes which id goes to which field.
   */
  public FrSelectReceivingMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull StandardReceivingMethodItemViewFull deliveryItem,
      @NonNull StandardReceivingMethodItemViewFull hypermarketItem,
      @NonNull StandardReceivingMethodItemViewFull pickupItem) {
    this.rootView = rootView;
    this.deliveryItem = deliveryItem;
    this.hypermarketItem = hypermarketItem;
    this.pickupItem = pickupItem;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrSelectReceivingMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrSelectReceivingMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. If attachToParent is true, parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.fr_select_receiving_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrSelectReceivingMethodBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.circles;
      // Required as an AppCompatImageView but not kept in the binding.
      AppCompatImageView circles = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (circles == null) {
        break missingId;
      }

      id = R.id.deliveryItem;
      StandardReceivingMethodItemViewFull deliveryItem =
          (StandardReceivingMethodItemViewFull) ViewBindings.findChildViewById(rootView, id);
      if (deliveryItem == null) {
        break missingId;
      }

      id = R.id.hypermarketItem;
      StandardReceivingMethodItemViewFull hypermarketItem =
          (StandardReceivingMethodItemViewFull) ViewBindings.findChildViewById(rootView, id);
      if (hypermarketItem == null) {
        break missingId;
      }

      id = R.id.pickupItem;
      StandardReceivingMethodItemViewFull pickupItem =
          (StandardReceivingMethodItemViewFull) ViewBindings.findChildViewById(rootView, id);
      if (pickupItem == null) {
        break missingId;
      }

      id = R.id.select_method;
      TextView selectMethod = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectMethod == null) {
        break missingId;
      }

      // Passes delivery, hypermarket and pickup in the constructor's order, matching each id to
      // the field of the same name.
      return new FrSelectReceivingMethodBinding((ConstraintLayout) rootView, deliveryItem,
          hypermarketItem, pickupItem);
    }
    // id holds the id of the lookup that returned null, and the message names its resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
