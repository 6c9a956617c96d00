/*
 * Binds the order_date_item layout, which has a FrameLayout root. bind checks three children in
 * order (day-of-week text, a container, date text) and then keeps just the root. The holder
 * therefore exposes no child fields, and callers find those views through getRoot.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class OrderDateItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public OrderDateItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_date_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDateItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in declaration order, so if both text views are missing, the exception names
    // dayOfWeekTextView, the first one tried.
    missingId: {
      id = R.id.dayOfWeekTextView;
      TextView dayOfWeekTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeekTextView == null) {
        break missingId;
      }

      id = R.id.orderDateConstraintLayout;
      // Despite its name, this ID is cast to LinearLayout; the layout must declare a LinearLayout
      // or a subclass under it, or binding throws ClassCastException.
      LinearLayout orderDateConstraintLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (orderDateConstraintLayout == null) {
        break missingId;
      }

      id = R.id.orderDateTextView;
      TextView orderDateTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderDateTextView == null) {
        break missingId;
      }

      return new OrderDateItemBinding((FrameLayout) rootView);
    }
    // Only a failed check reaches here, and id still names the view that check was looking for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
