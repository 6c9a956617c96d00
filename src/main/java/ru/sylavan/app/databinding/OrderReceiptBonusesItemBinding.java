/*
 * Binds R.layout.order_receipt_bonuses_item, whose whole layout is one TextView. bind does no id
 * lookup; it uses the root both as rootView and as bonusesTextView.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class OrderReceiptBonusesItemBinding implements ViewBinding {
  public final TextView rootView;

  /**
   * This is the same object as rootView, so changes made through either field affect one view.
   */
  public final TextView bonusesTextView;

  public OrderReceiptBonusesItemBinding(TextView rootView,
      TextView bonusesTextView) {
    this.rootView = rootView;
    this.bonusesTextView = bonusesTextView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static OrderReceiptBonusesItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OrderReceiptBonusesItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_receipt_bonuses_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null root throws NullPointerException with the message rootView. A root that is not a
   * TextView fails at the cast.
   */
  public static OrderReceiptBonusesItemBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast happens before the constructor call, so a wrongly typed root throws here.
    TextView bonusesTextView = (TextView) rootView;

    return new OrderReceiptBonusesItemBinding((TextView) rootView, bonusesTextView);
  }
}
