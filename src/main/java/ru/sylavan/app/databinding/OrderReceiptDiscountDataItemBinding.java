/*
 * Gives typed access to a LinearLayout row with a discount title and a discount price text.
 * inflate builds R.layout.order_receipt_discount_data_item. bind finds both texts by id, builds
 * the binding, and throws with the first absent id if either is missing.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class OrderReceiptDiscountDataItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Bound from R.id.receiptDiscountDataPrice.
   */
  public final TextView discountPriceTextView;

  /**
   * Bound from R.id.receiptDiscountDataTitle.
   */
  public final TextView discountTitleTextView;

  public OrderReceiptDiscountDataItemBinding(LinearLayout rootView,
      TextView discountPriceTextView, TextView discountTitleTextView) {
    this.rootView = rootView;
    this.discountPriceTextView = discountPriceTextView;
    this.discountTitleTextView = discountTitleTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static OrderReceiptDiscountDataItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OrderReceiptDiscountDataItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the row root; attachToParent set to true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.order_receipt_discount_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The price is checked before the title. If both are absent, the message names
   * receiptDiscountDataPrice.
   */
  public static OrderReceiptDiscountDataItemBinding bind(View rootView) {
    // Every child view is required; leaving the block means id holds the first missing one.
    int id;
    missingId: {
      id = R.id.receiptDiscountDataPrice;
      TextView discountPriceTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (discountPriceTextView == null) {
        break missingId;
      }

      id = R.id.receiptDiscountDataTitle;
      TextView discountTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (discountTitleTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException after both lookups
      // pass.
      return new OrderReceiptDiscountDataItemBinding((LinearLayout) rootView, discountPriceTextView,
          discountTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
