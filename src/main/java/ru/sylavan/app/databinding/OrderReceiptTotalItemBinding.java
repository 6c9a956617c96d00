/*
 * Gives typed access to a LinearLayout row holding a benefit value text and a purchase name text.
 * inflate builds R.layout.order_receipt_total_item, and bind finds both children by id or throws
 * naming the first absent id.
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

public final class OrderReceiptTotalItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView benefitValueTextView;

  /**
   * Bound from R.id.orderReceiptBuyName, not from an id matching the field name.
   */
  public final TextView buyNameTextView;

  public OrderReceiptTotalItemBinding(LinearLayout rootView,
      TextView benefitValueTextView, TextView buyNameTextView) {
    this.rootView = rootView;
    this.benefitValueTextView = benefitValueTextView;
    this.buyNameTextView = buyNameTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static OrderReceiptTotalItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OrderReceiptTotalItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the row itself; attaching needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.order_receipt_total_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * benefitValueTextView is checked before orderReceiptBuyName. If both are absent, the message
   * names benefitValueTextView.
   */
  public static OrderReceiptTotalItemBinding bind(View rootView) {
    // Every child view is required; leaving the block means id holds the first missing one.
    int id;
    missingId: {
      id = R.id.benefitValueTextView;
      TextView benefitValueTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (benefitValueTextView == null) {
        break missingId;
      }

      id = R.id.orderReceiptBuyName;
      TextView buyNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buyNameTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after both lookups succeed.
      return new OrderReceiptTotalItemBinding((LinearLayout) rootView, benefitValueTextView,
          buyNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
