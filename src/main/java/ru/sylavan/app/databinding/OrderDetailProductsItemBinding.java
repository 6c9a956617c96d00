/*
 * Gives typed access to one products item: a category title, a line divider, a product
 * RecyclerView and a nested notification binding, all under a LinearLayout root. inflate creates
 * the view tree and may attach it to a parent. bind then finds each required child by id and
 * throws, naming the first one that is missing.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class OrderDetailProductsItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Field names differ from their ids. lineDivider, productRecycler, productCategoryTitle and
   * notificationBinding come from onlineDetailProductLineDivider,
   * orderDetailCategoryProductRecycler, orderDetailCategoryProductTitle and
   * orderNotificationLayout.
   */
  public final View lineDivider;

  public final RecyclerView productRecycler;

  public final TextView productCategoryTitle;

  public final NotificationLayoutBinding notificationBinding;

  public OrderDetailProductsItemBinding(LinearLayout rootView, View lineDivider,
      RecyclerView productRecycler, TextView productCategoryTitle,
      NotificationLayoutBinding notificationBinding) {
    this.rootView = rootView;
    this.lineDivider = lineDivider;
    this.productRecycler = productRecycler;
    this.productCategoryTitle = productCategoryTitle;
    this.notificationBinding = notificationBinding;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout attributes are not resolved against any container.
   */
  public static OrderDetailProductsItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OrderDetailProductsItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with a real parent but attach false lets the parent supply layout parameters,
    // while attaching is done separately below. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.order_detail_products_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OrderDetailProductsItemBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.onlineDetailProductLineDivider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.orderDetailCategoryProductRecycler;
      RecyclerView productRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (productRecycler == null) {
        break missingId;
      }

      id = R.id.orderDetailCategoryProductTitle;
      TextView productCategoryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productCategoryTitle == null) {
        break missingId;
      }

      // The cast comes after three lookups. A root that is not a LinearLayout therefore throws
      // ClassCastException only if those three ids were found.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.orderNotificationLayout;
      View orderNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderNotificationLayout == null) {
        break missingId;
      }
      // The included notification view is wrapped by its own binding before the constructor runs.
      NotificationLayoutBinding binding_orderNotificationLayout = NotificationLayoutBinding.bind(orderNotificationLayout);

      return new OrderDetailProductsItemBinding(rootLayout, lineDivider,
          productRecycler, productCategoryTitle, binding_orderNotificationLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
