/*
 * Gives typed access to the views of the R.layout.order_item layout. The root is a CardView, and
 * beneath it are text views, three product images each inside its own MaterialCardView container,
 * a status icon and a notification row. Either inflate method builds the layout and passes the
 * root to bind. bind finds each required child by id and gives them all to the constructor, or
 * throws with the first id it could not find. Every field is final and set once. The fields point
 * into the inflated view tree and do not own copies, so they are useful only while that tree is in
 * use.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding, so code that only knows the interface can still reach the root through
 * getRoot.
 */
public final class OrderItemBinding implements ViewBinding {
  /**
   * Holds the inflated root itself, not a view found by id; bind supplies it by casting its
   * argument to CardView.
   */
  public final CardView rootView;

  public final TextView bonusReceiveTextView;

  public final TextView bonusRedeemTextView;

  public final ConstraintLayout clParent;

  public final TextView hypermarketNameTextView;

  public final LinearLayout llNotification;

  public final TextView orderChangingTextView;

  public final TextView orderDateTextView;

  /**
   * Despite the name, this is a TextView that displays the id as text, not a numeric identifier.
   */
  public final TextView orderId;

  public final TextView orderPriceTextView;

  /**
   * The three product images each pair with the container field of the same number; bind looks up
   * each image and each container separately, so all six views must exist.
   */
  public final ShapeableImageView orderProductImage1;

  public final MaterialCardView orderProductImage1Container;

  public final ShapeableImageView orderProductImage2;

  public final MaterialCardView orderProductImage2Container;

  public final ShapeableImageView orderProductImage3;

  public final MaterialCardView orderProductImage3Container;

  public final ImageView orderStatusIcon;

  public final TextView orderStatusTextView;

  public final TextView otherProductsTextView;

  /**
   * Typed as a plain View, so any widget with this id satisfies bind.
   */
  public final View separator;

  public final TextView tvNotification;

  /**
   * Stores each argument as given, with no null checks; only the bind path guarantees that every
   * field is non-null.
   */
  public OrderItemBinding(CardView rootView, TextView bonusReceiveTextView,
      TextView bonusRedeemTextView, ConstraintLayout clParent,
      TextView hypermarketNameTextView, LinearLayout llNotification,
      TextView orderChangingTextView, TextView orderDateTextView,
      TextView orderId, TextView orderPriceTextView,
      ShapeableImageView orderProductImage1,
      MaterialCardView orderProductImage1Container,
      ShapeableImageView orderProductImage2,
      MaterialCardView orderProductImage2Container,
      ShapeableImageView orderProductImage3,
      MaterialCardView orderProductImage3Container, ImageView orderStatusIcon,
      TextView orderStatusTextView, TextView otherProductsTextView,
      View separator, TextView tvNotification) {
    this.rootView = rootView;
    this.bonusReceiveTextView = bonusReceiveTextView;
    this.bonusRedeemTextView = bonusRedeemTextView;
    this.clParent = clParent;
    this.hypermarketNameTextView = hypermarketNameTextView;
    this.llNotification = llNotification;
    this.orderChangingTextView = orderChangingTextView;
    this.orderDateTextView = orderDateTextView;
    this.orderId = orderId;
    this.orderPriceTextView = orderPriceTextView;
    this.orderProductImage1 = orderProductImage1;
    this.orderProductImage1Container = orderProductImage1Container;
    this.orderProductImage2 = orderProductImage2;
    this.orderProductImage2Container = orderProductImage2Container;
    this.orderProductImage3 = orderProductImage3;
    this.orderProductImage3Container = orderProductImage3Container;
    this.orderStatusIcon = orderStatusIcon;
    this.orderStatusTextView = orderStatusTextView;
    this.otherProductsTextView = otherProductsTextView;
    this.separator = separator;
    this.tvNotification = tvNotification;
  }

  /**
   * Narrows ViewBinding's View return type to CardView, so callers need no cast.
   */
  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The root therefore gets no layout params from a parent, so its
   * own layout_ attributes are ignored, and the caller must add it to a view group.
   */
  public static OrderItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OrderItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, then adds the root by hand. With
    // attach set to true, LayoutInflater would return the parent, and bind needs the layout's own
    // root. The parent still supplies layout params here. If attachToParent is true, parent must
    // be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must contain every id below as a descendant. ViewBindings.findChildViewById searches
   * the root's children and their subtrees, so an id set on the root itself does not count.
   * Lookups run in a fixed order, and the first failure stops the search. For example, if both
   * orderId and tvNotification are absent, the exception names orderId, because it is checked
   * earlier.
   */
  public static OrderItemBinding bind(View rootView) {
    // Every child view is required; leaving the block means id holds the first missing one.
    int id;
    missingId: {
      id = R.id.bBonusses;
      Barrier bBonusses = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (bBonusses == null) {
        break missingId;
      }

      id = R.id.bNotification;
      Barrier bNotification = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (bNotification == null) {
        break missingId;
      }

      id = R.id.bonusReceiveTextView;
      TextView bonusReceiveTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bonusReceiveTextView == null) {
        break missingId;
      }

      id = R.id.bonusRedeemTextView;
      TextView bonusRedeemTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bonusRedeemTextView == null) {
        break missingId;
      }

      id = R.id.clParent;
      ConstraintLayout clParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.hypermarketNameTextView;
      TextView hypermarketNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hypermarketNameTextView == null) {
        break missingId;
      }

      id = R.id.llNotification;
      LinearLayout llNotification = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNotification == null) {
        break missingId;
      }

      id = R.id.orderChangingTextView;
      TextView orderChangingTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderChangingTextView == null) {
        break missingId;
      }

      id = R.id.orderDateTextView;
      TextView orderDateTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderDateTextView == null) {
        break missingId;
      }

      id = R.id.orderId;
      TextView orderId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.orderPriceTextView;
      TextView orderPriceTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderPriceTextView == null) {
        break missingId;
      }

      id = R.id.orderProductImage1;
      ShapeableImageView orderProductImage1 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (orderProductImage1 == null) {
        break missingId;
      }

      id = R.id.orderProductImage1Container;
      MaterialCardView orderProductImage1Container = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (orderProductImage1Container == null) {
        break missingId;
      }

      id = R.id.orderProductImage2;
      ShapeableImageView orderProductImage2 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (orderProductImage2 == null) {
        break missingId;
      }

      id = R.id.orderProductImage2Container;
      MaterialCardView orderProductImage2Container = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (orderProductImage2Container == null) {
        break missingId;
      }

      id = R.id.orderProductImage3;
      ShapeableImageView orderProductImage3 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (orderProductImage3 == null) {
        break missingId;
      }

      id = R.id.orderProductImage3Container;
      MaterialCardView orderProductImage3Container = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (orderProductImage3Container == null) {
        break missingId;
      }

      id = R.id.orderStatusConstraintLayout;
      ConstraintLayout orderStatusConstraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (orderStatusConstraintLayout == null) {
        break missingId;
      }

      id = R.id.orderStatusIcon;
      ImageView orderStatusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (orderStatusIcon == null) {
        break missingId;
      }

      id = R.id.orderStatusTextView;
      TextView orderStatusTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTextView == null) {
        break missingId;
      }

      id = R.id.otherProductsTextView;
      TextView otherProductsTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (otherProductsTextView == null) {
        break missingId;
      }

      id = R.id.separator;
      // Unlike the other lookups, this one has no cast, so only the null check can fail here.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tvNotification;
      TextView tvNotification = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      // The root is cast only after every child lookup succeeds. A root that is not a CardView
      // therefore fails here with ClassCastException rather than with the missing-view message.
      return new OrderItemBinding((CardView) rootView, bonusReceiveTextView, bonusRedeemTextView,
          clParent, hypermarketNameTextView, llNotification, orderChangingTextView, orderDateTextView,
          orderId, orderPriceTextView, orderProductImage1, orderProductImage1Container,
          orderProductImage2, orderProductImage2Container, orderProductImage3,
          orderProductImage3Container, orderStatusIcon, orderStatusTextView, otherProductsTextView,
          separator, tvNotification);
    }
    // Resolves the numeric id to its full name in the form package:id/entry, so the message names
    // the view instead of a raw number. This local variable shares the label's name, which Java
    // allows because labels are kept separate from variable names.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled as a NullPointerException whose message ends with the resource
    // name, for example ending in id/orderId.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
