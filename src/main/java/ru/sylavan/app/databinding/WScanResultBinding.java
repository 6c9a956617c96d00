/*
 * Checks that the w_scan_result layout contains its required child views and wraps only the
 * ConstraintLayout root. inflate creates the root detached, optionally adds it to the parent, and
 * passes it to bind. bind looks up eight ids, among them a ScanerQuantityPicker, an InfoView, an
 * image, texts and containers, and drops each view after its null check. Callers therefore have to
 * reach children themselves through getRoot.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.InfoView;
import ru.sylavan.app.presentation.widget.quantitypicker.ScanerQuantityPicker;

import androidx.viewbinding.ViewBinding;

public final class WScanResultBinding implements ViewBinding {
  /**
   * This is the only field; no child view is exposed.
   */
  public final ConstraintLayout rootView;

  public WScanResultBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static WScanResultBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root stays detached.
    return inflate(inflater, null, false);
  }

  public static WScanResultBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.w_scan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WScanResultBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.addToCartButton;
      // The id addToCartButton must resolve to a ScanerQuantityPicker, or the cast throws
      // ClassCastException.
      ScanerQuantityPicker addToCartButton = (ScanerQuantityPicker) ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.headerView;
      FrameLayout headerView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.imageView_preview;
      ImageView imageViewPreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewPreview == null) {
        break missingId;
      }

      id = R.id.infoView;
      InfoView infoView = (InfoView) ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.orderDetailProductDiscount;
      TextView orderDetailProductDiscount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderDetailProductDiscount == null) {
        break missingId;
      }

      id = R.id.orderDetailProductPrice;
      TextView orderDetailProductPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderDetailProductPrice == null) {
        break missingId;
      }

      id = R.id.productRoot;
      ConstraintLayout productRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (productRoot == null) {
        break missingId;
      }

      // The root is cast between lookups, so a root that is not a ConstraintLayout throws before
      // textView_name is checked. If only textView_name is missing, the error still names it.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.textView_name;
      TextView textViewName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed.
      return new WScanResultBinding(root);
    }
    // getResourceName turns the int id into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
