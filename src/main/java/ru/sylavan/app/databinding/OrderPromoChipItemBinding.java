/*
 * Binds R.layout.order_promo_chip_item, whose root view is itself a Chip, so the binding has no
 * child fields and does no id lookups. inflate builds the layout, and bind only checks the root
 * for null and casts it.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class OrderPromoChipItemBinding implements ViewBinding {
  public final Chip rootView;

  public OrderPromoChipItemBinding(Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  public Chip getRoot() {
    return rootView;
  }

  public static OrderPromoChipItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OrderPromoChipItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the Chip itself, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.order_promo_chip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null root throws NullPointerException with the message rootView. A root that is not a Chip
   * throws ClassCastException at the cast.
   */
  public static OrderPromoChipItemBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OrderPromoChipItemBinding((Chip) rootView);
  }
}
