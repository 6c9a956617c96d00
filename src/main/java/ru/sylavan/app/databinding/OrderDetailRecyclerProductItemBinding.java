/*
 * Binds one product row: a ConstraintLayout holding an image, a like checkbox, and text views for
 * article, discount, name, price and quantity. The inflate overloads build the row, optionally
 * attach it, then hand off to bind. bind finds seven required children by id, and throws naming
 * the first one missing.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class OrderDetailRecyclerProductItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Every field is bound from an id prefixed orderDetailProduct. For example, articulTextView
   * comes from orderDetailProductArticul and likeCheckBox from orderDetailProductLikeIcon.
   */
  public final TextView articulTextView;

  public final TextView discountTextView;

  public final ShapeableImageView productImageView;

  /**
   * Declared as AppCompatCheckBox, so the view under orderDetailProductLikeIcon must be that class
   * or a subclass, or bind fails with ClassCastException.
   */
  public final AppCompatCheckBox likeCheckBox;

  public final TextView productNameTextView;

  public final TextView productPriceTextView;

  public final TextView productQuantityTextView;

  /**
   * Stores the references unchecked; only bind ensures that none of them is null.
   */
  public OrderDetailRecyclerProductItemBinding(ConstraintLayout rootView,
      TextView articulTextView, TextView discountTextView,
      ShapeableImageView productImageView, AppCompatCheckBox likeCheckBox,
      TextView productNameTextView, TextView productPriceTextView,
      TextView productQuantityTextView) {
    this.rootView = rootView;
    this.articulTextView = articulTextView;
    this.discountTextView = discountTextView;
    this.productImageView = productImageView;
    this.likeCheckBox = likeCheckBox;
    this.productNameTextView = productNameTextView;
    this.productPriceTextView = productPriceTextView;
    this.productQuantityTextView = productQuantityTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static OrderDetailRecyclerProductItemBinding inflate(
      LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container until
    // the row is added somewhere.
    return inflate(inflater, null, false);
  }

  public static OrderDetailRecyclerProductItemBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only supplies layout parameters. The row is attached separately, and
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.order_detail_recycler_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the seven ids in the same order as the constructor parameters. The first null result
   * ends the search, and later ids are never checked.
   */
  public static OrderDetailRecyclerProductItemBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.orderDetailProductArticul;
      TextView articulTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (articulTextView == null) {
        break missingId;
      }

      id = R.id.orderDetailProductDiscount;
      TextView discountTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (discountTextView == null) {
        break missingId;
      }

      id = R.id.orderDetailProductImageView;
      ShapeableImageView productImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.orderDetailProductLikeIcon;
      AppCompatCheckBox likeCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (likeCheckBox == null) {
        break missingId;
      }

      id = R.id.orderDetailProductName;
      TextView productNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productNameTextView == null) {
        break missingId;
      }

      id = R.id.orderDetailProductPrice;
      TextView productPriceTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productPriceTextView == null) {
        break missingId;
      }

      id = R.id.orderDetailProductQuantity;
      TextView productQuantityTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productQuantityTextView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout. This cast runs only after all seven lookups succeed.
      return new OrderDetailRecyclerProductItemBinding((ConstraintLayout) rootView, articulTextView,
          discountTextView, productImageView, likeCheckBox, productNameTextView, productPriceTextView,
          productQuantityTextView);
    }
    // Turns the id of the failed lookup into its full resource name, for example the name of
    // orderDetailProductPrice if the price view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
