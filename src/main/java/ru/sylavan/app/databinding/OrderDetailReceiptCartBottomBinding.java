/*
 * Binds a section of text views arranged in name and value pairs, three dividers, a RecyclerView
 * and a total value, all under a ConstraintLayout root. bind resolves fourteen required ids in a
 * fixed order. It either returns the binding or throws NullPointerException naming the first
 * missing id. The inflate overloads only create the view tree and optionally attach it, leaving
 * every lookup to bind.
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

public final class OrderDetailReceiptCartBottomBinding implements ViewBinding {
  /**
   * Always the view given to bind, cast to ConstraintLayout.
   */
  public final ConstraintLayout rootView;

  public final TextView baseBonusRedeemTextView;

  public final TextView baseBonusRedeemValueTextView;

  public final TextView benefitTextView;

  public final TextView benefitValueTextView;

  public final TextView bonusReceiveTextView;

  public final TextView bonusReceiveValueTextView;

  /**
   * dividerFirst, dividerSecond and dividerThird are bound from the ids divider_1, divider_2 and
   * divider_3, in that order.
   */
  public final View dividerFirst;

  public final View dividerSecond;

  public final View dividerThird;

  public final TextView promoBonusRedeemTextView;

  public final TextView promoBonusRedeemValueTextView;

  public final RecyclerView receiptTotalRV;

  public final TextView totalValueTextView;

  /**
   * Takes thirteen views plus the root. There is no parameter for totalTextView, even though bind
   * requires that view.
   */
  public OrderDetailReceiptCartBottomBinding(ConstraintLayout rootView,
      TextView baseBonusRedeemTextView, TextView baseBonusRedeemValueTextView,
      TextView benefitTextView, TextView benefitValueTextView, TextView bonusReceiveTextView,
      TextView bonusReceiveValueTextView, View dividerFirst, View dividerSecond,
      View dividerThird, TextView promoBonusRedeemTextView,
      TextView promoBonusRedeemValueTextView, RecyclerView receiptTotalRV,
      TextView totalValueTextView) {
    this.rootView = rootView;
    this.baseBonusRedeemTextView = baseBonusRedeemTextView;
    this.baseBonusRedeemValueTextView = baseBonusRedeemValueTextView;
    this.benefitTextView = benefitTextView;
    this.benefitValueTextView = benefitValueTextView;
    this.bonusReceiveTextView = bonusReceiveTextView;
    this.bonusReceiveValueTextView = bonusReceiveValueTextView;
    this.dividerFirst = dividerFirst;
    this.dividerSecond = dividerSecond;
    this.dividerThird = dividerThird;
    this.promoBonusRedeemTextView = promoBonusRedeemTextView;
    this.promoBonusRedeemValueTextView = promoBonusRedeemValueTextView;
    this.receiptTotalRV = receiptTotalRV;
    this.totalValueTextView = totalValueTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes are not resolved against any
   * container.
   */
  public static OrderDetailReceiptCartBottomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OrderDetailReceiptCartBottomBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the parent only supplies layout parameters. Passing
    // attachToParent true with a null parent throws NullPointerException at addView, after
    // inflation has run.
    View root = inflater.inflate(R.layout.order_detail_receipt_cart_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing id throws NullPointerException, and a view of the wrong type throws
   * ClassCastException at its cast. The first failing id in lookup order decides which one is
   * reported.
   */
  public static OrderDetailReceiptCartBottomBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.baseBonusRedeemTextView;
      TextView baseBonusRedeemTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (baseBonusRedeemTextView == null) {
        break missingId;
      }

      id = R.id.baseBonusRedeemValueTextView;
      TextView baseBonusRedeemValueTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (baseBonusRedeemValueTextView == null) {
        break missingId;
      }

      id = R.id.benefitTextView;
      TextView benefitTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (benefitTextView == null) {
        break missingId;
      }

      id = R.id.benefitValueTextView;
      TextView benefitValueTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (benefitValueTextView == null) {
        break missingId;
      }

      id = R.id.bonusReceiveTextView;
      TextView bonusReceiveTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bonusReceiveTextView == null) {
        break missingId;
      }

      id = R.id.bonusReceiveValueTextView;
      TextView bonusReceiveValueTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bonusReceiveValueTextView == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View dividerFirst = ViewBindings.findChildViewById(rootView, id);
      if (dividerFirst == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View dividerSecond = ViewBindings.findChildViewById(rootView, id);
      if (dividerSecond == null) {
        break missingId;
      }

      id = R.id.divider_3;
      View dividerThird = ViewBindings.findChildViewById(rootView, id);
      if (dividerThird == null) {
        break missingId;
      }

      id = R.id.promoBonusRedeemTextView;
      TextView promoBonusRedeemTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (promoBonusRedeemTextView == null) {
        break missingId;
      }

      id = R.id.promoBonusRedeemValueTextView;
      TextView promoBonusRedeemValueTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (promoBonusRedeemValueTextView == null) {
        break missingId;
      }

      id = R.id.receiptTotalRV;
      RecyclerView receiptTotalRV = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (receiptTotalRV == null) {
        break missingId;
      }

      // totalTextView must exist for bind to succeed, but it is not passed to the constructor, so
      // callers cannot reach it through this binding.
      id = R.id.totalTextView;
      TextView totalTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalTextView == null) {
        break missingId;
      }

      id = R.id.totalValueTextView;
      TextView totalValueTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalValueTextView == null) {
        break missingId;
      }

      // The root cast runs after every lookup. A root of the wrong type is therefore reported only
      // when all fourteen ids are found, and as ClassCastException rather than the missing-id
      // message.
      return new OrderDetailReceiptCartBottomBinding((ConstraintLayout) rootView,
          baseBonusRedeemTextView, baseBonusRedeemValueTextView, benefitTextView,
          benefitValueTextView, bonusReceiveTextView, bonusReceiveValueTextView, dividerFirst,
          dividerSecond, dividerThird, promoBonusRedeemTextView, promoBonusRedeemValueTextView,
          receiptTotalRV, totalValueTextView);
    }
    // Reached only through a break. id still holds the failed lookup's value, for example
    // R.id.divider_2 if that divider is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
