/*
 * Holds typed references to the views of an order detail product row. These are a FrameLayout
 * root, an inner ConstraintLayout, a replacement shortcut frame, product texts for name, articul,
 * prices, quantities and status, an image, two checkable icons and a non-replaceable marker. Both
 * inflate overloads create the layout and hand it to bind, which looks up fifteen children in
 * order and throws naming the first missing one. Only a fully resolved binding is returned, so
 * callers may use every field without null checks.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBindings;

public final class LiOnlineOrderDetailsBinding implements ViewBinding {
  public final FrameLayout rootView;

  /**
   * Found by R.id.clRoot under rootView; it is a separate view from rootView, which is a
   * FrameLayout.
   */
  public final ConstraintLayout clRoot;

  public final FrameLayout flReplacementShortcut;

  public final TextView orderDetailProductArticul;

  /**
   * An AppCompatCheckBox rather than an ImageView, so it carries a checked state that callers can
   * set and listen to.
   */
  public final AppCompatCheckBox orderDetailProductCartIcon;

  /**
   * Typed as ShapeableImageView, so callers can change its shape appearance without casting.
   */
  public final ShapeableImageView orderDetailProductImageView;

  /**
   * Also a checkbox, with its own checked state apart from the cart icon's.
   */
  public final AppCompatCheckBox orderDetailProductLikeIcon;

  public final TextView orderDetailProductMaxPrice;

  public final TextView orderDetailProductName;

  public final ImageView orderDetailProductNonReplaceableIcon;

  public final TextView orderDetailProductPreviousPrice;

  public final TextView orderDetailProductPreviousQuantity;

  public final TextView orderDetailProductPrice;

  public final TextView orderDetailProductQuantity;

  public final TextView orderDetailProductStatus;

  /**
   * Stores the references as given, without checks. bind is the path that guarantees none are
   * null, so any direct caller takes on that rule.
   */
  public LiOnlineOrderDetailsBinding(FrameLayout rootView,
      ConstraintLayout clRoot, FrameLayout flReplacementShortcut,
      TextView orderDetailProductArticul,
      AppCompatCheckBox orderDetailProductCartIcon,
      ShapeableImageView orderDetailProductImageView,
      AppCompatCheckBox orderDetailProductLikeIcon,
      TextView orderDetailProductMaxPrice, TextView orderDetailProductName,
      ImageView orderDetailProductNonReplaceableIcon,
      TextView orderDetailProductPreviousPrice,
      TextView orderDetailProductPreviousQuantity,
      TextView orderDetailProductPrice, TextView orderDetailProductQuantity,
      TextView orderDetailProductStatus) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.flReplacementShortcut = flReplacementShortcut;
    this.orderDetailProductArticul = orderDetailProductArticul;
    this.orderDetailProductCartIcon = orderDetailProductCartIcon;
    this.orderDetailProductImageView = orderDetailProductImageView;
    this.orderDetailProductLikeIcon = orderDetailProductLikeIcon;
    this.orderDetailProductMaxPrice = orderDetailProductMaxPrice;
    this.orderDetailProductName = orderDetailProductName;
    this.orderDetailProductNonReplaceableIcon = orderDetailProductNonReplaceableIcon;
    this.orderDetailProductPreviousPrice = orderDetailProductPreviousPrice;
    this.orderDetailProductPreviousQuantity = orderDetailProductPreviousQuantity;
    this.orderDetailProductPrice = orderDetailProductPrice;
    this.orderDetailProductQuantity = orderDetailProductQuantity;
    this.orderDetailProductStatus = orderDetailProductStatus;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LiOnlineOrderDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater call always passes false so the returned root is the inflated FrameLayout. When
   * attachToParent is true, the root is added with addView, which requires a non-null parent.
   */
  public static LiOnlineOrderDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_online_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and each one sets id first. A break at the first null leaves id
   * naming that view, which the code after the block turns into the exception message.
   */
  public static LiOnlineOrderDetailsBinding bind(View rootView) {
    int id;
    missingId: {
      // Required for bind to succeed, yet not stored in any field; removing this id from the
      // layout makes every bind throw with its name.
      id = R.id.canvasForCheckboxRippleDoNotDelete;
      FrameLayout canvasForCheckboxRippleDoNotDelete =
          (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (canvasForCheckboxRippleDoNotDelete == null) {
        break missingId;
      }

      id = R.id.clRoot;
      ConstraintLayout clRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.flReplacementShortcut;
      FrameLayout flReplacementShortcut = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flReplacementShortcut == null) {
        break missingId;
      }

      id = R.id.orderDetailProductArticul;
      TextView orderDetailProductArticul = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderDetailProductArticul == null) {
        break missingId;
      }

      id = R.id.orderDetailProductCartIcon;
      AppCompatCheckBox orderDetailProductCartIcon =
          (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (orderDetailProductCartIcon == null) {
        break missingId;
      }

      id = R.id.orderDetailProductImageView;
      ShapeableImageView orderDetailProductImageView =
          (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (orderDetailProductImageView == null) {
        break missingId;
      }

      // Checked after the image view. Because checking stops at the first null, its absence hides
      // any later missing ids from the message.
      id = R.id.orderDetailProductLikeIcon;
      AppCompatCheckBox orderDetailProductLikeIcon =
          (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (orderDetailProductLikeIcon == null) {
        break missingId;
      }

      id = R.id.orderDetailProductMaxPrice;
      TextView orderDetailProductMaxPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderDetailProductMaxPrice == null) {
        break missingId;
      }

      id = R.id.orderDetailProductName;
      TextView orderDetailProductName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderDetailProductName == null) {
        break missingId;
      }

      id = R.id.orderDetailProductNonReplaceableIcon;
      ImageView orderDetailProductNonReplaceableIcon =
          (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (orderDetailProductNonReplaceableIcon == null) {
        break missingId;
      }

      id = R.id.orderDetailProductPreviousPrice;
      TextView orderDetailProductPreviousPrice =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderDetailProductPreviousPrice == null) {
        break missingId;
      }

      // Previous quantity comes before the current price and quantity in the check order, which
      // only affects which missing id is reported.
      id = R.id.orderDetailProductPreviousQuantity;
      TextView orderDetailProductPreviousQuantity =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderDetailProductPreviousQuantity == null) {
        break missingId;
      }

      id = R.id.orderDetailProductPrice;
      TextView orderDetailProductPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderDetailProductPrice == null) {
        break missingId;
      }

      id = R.id.orderDetailProductQuantity;
      TextView orderDetailProductQuantity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderDetailProductQuantity == null) {
        break missingId;
      }

      id = R.id.orderDetailProductStatus;
      TextView orderDetailProductStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderDetailProductStatus == null) {
        break missingId;
      }

      // The root cast happens only here, after all fifteen lookups succeed, so a wrong root type
      // shows up as ClassCastException only when every child is present.
      return new LiOnlineOrderDetailsBinding((FrameLayout) rootView, clRoot, flReplacementShortcut,
          orderDetailProductArticul, orderDetailProductCartIcon, orderDetailProductImageView,
          orderDetailProductLikeIcon, orderDetailProductMaxPrice, orderDetailProductName,
          orderDetailProductNonReplaceableIcon, orderDetailProductPreviousPrice,
          orderDetailProductPreviousQuantity, orderDetailProductPrice, orderDetailProductQuantity,
          orderDetailProductStatus);
    }
    // For example, if only orderDetailProductStatus is missing, the fourteen earlier lookups pass,
    // id ends as R.id.orderDetailProductStatus, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
