/*
 * Binds an inflated layout whose root is a LinearLayout and exposes four of its children: two text
 * views and two image views. bind looks up five IDs in order. A missing one stops the lookups and
 * raises a NullPointerException that names it. A complete set yields a binding whose children are
 * already cast.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class DeliveryAddressLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView addressText;

  public final ImageView pencilImage;

  public final ImageView purchaseMethodTypeImage;

  public final TextView subAddressText;

  public DeliveryAddressLayoutBinding(LinearLayout rootView, TextView addressText,
      ImageView pencilImage, ImageView purchaseMethodTypeImage, TextView subAddressText) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.pencilImage = pencilImage;
    this.purchaseMethodTypeImage = purchaseMethodTypeImage;
    this.subAddressText = subAddressText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DeliveryAddressLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach and the view is added afterwards, so a true attachToParent
   * with a null parent throws at addView.
   */
  public static DeliveryAddressLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delivery_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DeliveryAddressLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      // address_layout must be present but is not stored; its absence alone makes bind fail.
      id = R.id.address_layout;
      LinearLayout addressLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.addressTextView;
      // Field names differ from the IDs: addressTextView feeds addressText, and pencilImageView,
      // purchaseMethodTypeImageView and subAddressTextView likewise feed fields without the View
      // suffix.
      TextView addressText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.pencilImageView;
      ImageView pencilImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pencilImage == null) {
        break missingId;
      }

      id = R.id.purchaseMethodTypeImageView;
      ImageView purchaseMethodTypeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (purchaseMethodTypeImage == null) {
        break missingId;
      }

      id = R.id.subAddressTextView;
      TextView subAddressText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subAddressText == null) {
        break missingId;
      }

      // The root is cast here, after all lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException at this point.
      return new DeliveryAddressLayoutBinding((LinearLayout) rootView, addressText, pencilImage,
          purchaseMethodTypeImage, subAddressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
