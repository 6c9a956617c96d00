/*
 * Binds the non_check_item layout, rooted in an androidx CardView, and exposes the order ID,
 * price, status, receive and redeem text views. inflate builds the tree and calls bind, which
 * requires six children, starting with bonusTextViewContainer. That container is checked but not
 * stored, so the binding has five child fields plus the root.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

public final class NonCheckItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * The TextView under R.id.orderId; this field keeps the ID's bare name, while the other four
   * text fields carry a TextView suffix.
   */
  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView orderPriceTextView;

  @NonNull
  public final TextView orderStatusTextView;

  @NonNull
  public final TextView receiveTextView;

  @NonNull
  public final TextView redeemTextView;

  public NonCheckItemBinding(@NonNull CardView rootView, @NonNull TextView orderId,
      @NonNull TextView orderPriceTextView, @NonNull TextView orderStatusTextView,
      @NonNull TextView receiveTextView, @NonNull TextView redeemTextView) {
    this.rootView = rootView;
    this.orderId = orderId;
    this.orderPriceTextView = orderPriceTextView;
    this.orderStatusTextView = orderStatusTextView;
    this.receiveTextView = receiveTextView;
    this.redeemTextView = redeemTextView;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NonCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NonCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent gives only layout params; the root is added below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.non_check_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NonCheckItemBinding bind(@NonNull View rootView) {
    // Required children are checked in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The container lookup comes first, so a layout without it fails naming
      // bonusTextViewContainer even if all the text views are present.
      id = R.id.bonusTextViewContainer;
      LinearLayout bonusTextViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (bonusTextViewContainer == null) {
        break missingId;
      }

      id = R.id.orderId;
      TextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.orderPriceTextView;
      TextView orderPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceTextView == null) {
        break missingId;
      }

      id = R.id.orderStatusTextView;
      TextView orderStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTextView == null) {
        break missingId;
      }

      id = R.id.receiveTextView;
      TextView receiveTextView = ViewBindings.findChildViewById(rootView, id);
      if (receiveTextView == null) {
        break missingId;
      }

      id = R.id.redeemTextView;
      TextView redeemTextView = ViewBindings.findChildViewById(rootView, id);
      if (redeemTextView == null) {
        break missingId;
      }

      // Arguments follow the constructor's order: the root first, then the five text views in
      // lookup order. The cast throws ClassCastException if the root is not a CardView.
      return new NonCheckItemBinding((CardView) rootView, orderId, orderPriceTextView,
          orderStatusTextView, receiveTextView, redeemTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
