/*
 * Gives typed access to a ConstraintLayout-rooted receipt line. The line holds two nested
 * RecyclerViews, one for bonuses and one for discount data, plus text views for the articul, name,
 * quantity and quantity subtitle. inflate builds R.layout.order_receipt_product_item and passes
 * its root to bind. bind checks the six children in a fixed order and either constructs the
 * binding or throws naming the first absent id. Fields are final references into the inflated
 * tree.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class OrderReceiptProductItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Bound from R.id.orderReceiptBonuses. This is a list nested inside the item, and it has no
   * adapter or layout manager until a caller sets them.
   */
  public final RecyclerView bonusesRecyclerView;

  /**
   * Bound from R.id.orderReceiptDiscountData, which is likewise a nested list inside the item.
   */
  public final RecyclerView discountDataRecyclerView;

  public final TextView orderReceiptProductArticul;

  public final TextView orderReceiptProductName;

  public final TextView orderReceiptProductQuantity;

  public final TextView orderReceiptProductQuantitySubtitle;

  /**
   * Stores its arguments without checks; only bind guarantees they are non-null.
   */
  public OrderReceiptProductItemBinding(ConstraintLayout rootView,
      RecyclerView bonusesRecyclerView,
      RecyclerView discountDataRecyclerView,
      TextView orderReceiptProductArticul, TextView orderReceiptProductName,
      TextView orderReceiptProductQuantity,
      TextView orderReceiptProductQuantitySubtitle) {
    this.rootView = rootView;
    this.bonusesRecyclerView = bonusesRecyclerView;
    this.discountDataRecyclerView = discountDataRecyclerView;
    this.orderReceiptProductArticul = orderReceiptProductArticul;
    this.orderReceiptProductName = orderReceiptProductName;
    this.orderReceiptProductQuantity = orderReceiptProductQuantity;
    this.orderReceiptProductQuantitySubtitle = orderReceiptProductQuantitySubtitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static OrderReceiptProductItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false and adds the root by hand when asked. This way bind gets the
   * item root rather than the parent, and the parent still supplies layout params. attachToParent
   * set to true with a null parent throws at addView.
   */
  public static OrderReceiptProductItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_receipt_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The two RecyclerViews are checked first, then the four text views. For example, if
   * orderReceiptDiscountData and orderReceiptProductName are both absent, the message names
   * orderReceiptDiscountData. The search covers only the root's descendants.
   */
  public static OrderReceiptProductItemBinding bind(View rootView) {
    // Every child view is required; leaving the block means id holds the first missing one.
    int id;
    missingId: {
      id = R.id.orderReceiptBonuses;
      RecyclerView bonusesRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (bonusesRecyclerView == null) {
        break missingId;
      }

      id = R.id.orderReceiptDiscountData;
      RecyclerView discountDataRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (discountDataRecyclerView == null) {
        break missingId;
      }

      id = R.id.orderReceiptProductArticul;
      TextView orderReceiptProductArticul = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderReceiptProductArticul == null) {
        break missingId;
      }

      id = R.id.orderReceiptProductName;
      TextView orderReceiptProductName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderReceiptProductName == null) {
        break missingId;
      }

      id = R.id.orderReceiptProductQuantity;
      TextView orderReceiptProductQuantity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderReceiptProductQuantity == null) {
        break missingId;
      }

      id = R.id.orderReceiptProductQuantitySubtitle;
      TextView orderReceiptProductQuantitySubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderReceiptProductQuantitySubtitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast is reached only when all six children exist.
      return new OrderReceiptProductItemBinding((ConstraintLayout) rootView, bonusesRecyclerView,
          discountDataRecyclerView, orderReceiptProductArticul, orderReceiptProductName,
          orderReceiptProductQuantity, orderReceiptProductQuantitySubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
