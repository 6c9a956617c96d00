/*
 * Holds the views of a header row for modified products: a ConstraintLayout root, a status icon,
 * two divider views and two TextViews for the group title and the product count. bind casts the
 * root, looks up the five children in order and throws naming the first missing one. inflate
 * creates the layout and routes it through bind.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBindings;

public final class LiOnlineOrderModifiedProductsHeaderBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Read from R.id.ivStatus; the field names here drop the iv and tv prefixes of their ids.
   */
  public final ImageView statusIcon;

  /**
   * Typed as plain View, so no cast is applied and a view of any type with this id passes the
   * lookup.
   */
  public final View onlineDetailGreyDivider;

  public final View onlineDetailProductLineDivider;

  public final TextView modifiedGroupTitle;

  public final TextView productsCounter;

  public LiOnlineOrderModifiedProductsHeaderBinding(ConstraintLayout rootView,
      ImageView statusIcon, View onlineDetailGreyDivider, View onlineDetailProductLineDivider,
      TextView modifiedGroupTitle, TextView productsCounter) {
    this.rootView = rootView;
    this.statusIcon = statusIcon;
    this.onlineDetailGreyDivider = onlineDetailGreyDivider;
    this.onlineDetailProductLineDivider = onlineDetailProductLineDivider;
    this.modifiedGroupTitle = modifiedGroupTitle;
    this.productsCounter = productsCounter;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is supplied, so layout params declared on the root in the layout are not applied
   * until the view is added to a parent.
   */
  public static LiOnlineOrderModifiedProductsHeaderBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LiOnlineOrderModifiedProductsHeaderBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_online_order_modified_products_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LiOnlineOrderModifiedProductsHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      // The root cast comes before all lookups, so a wrong root type throws ClassCastException
      // before any missing child is reported.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.ivStatus;
      ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.onlineDetailGreyDivider;
      View onlineDetailGreyDivider = ViewBindings.findChildViewById(rootView, id);
      if (onlineDetailGreyDivider == null) {
        break missingId;
      }

      id = R.id.onlineDetailProductLineDivider;
      View onlineDetailProductLineDivider = ViewBindings.findChildViewById(rootView, id);
      if (onlineDetailProductLineDivider == null) {
        break missingId;
      }

      id = R.id.tvModifiedGroupTitle;
      TextView modifiedGroupTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (modifiedGroupTitle == null) {
        break missingId;
      }

      id = R.id.tvProductsCounter;
      TextView productsCounter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productsCounter == null) {
        break missingId;
      }

      return new LiOnlineOrderModifiedProductsHeaderBinding(root, statusIcon,
          onlineDetailGreyDivider, onlineDetailProductLineDivider, modifiedGroupTitle,
          productsCounter);
    }
    // id is the last one assigned before the break; for example, it is R.id.tvProductsCounter if
    // only the counter is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
