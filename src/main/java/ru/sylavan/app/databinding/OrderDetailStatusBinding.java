/*
 * Binds the order status block: a FrameLayout root with a ConstraintLayout container and three
 * text views. bind resolves four required ids in order, then either builds the binding or throws,
 * naming the first id not found. The inflate overloads create the tree, optionally attach it, and
 * delegate to bind.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class OrderDetailStatusBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ConstraintLayout statusContainer;

  /**
   * Bound from R.id.orderDetailStatusPrise. The other fields map to orderDetailStatusContainer,
   * orderDetailStatusSubtitle and orderDetailStatusTitle.
   */
  public final TextView statusPriceTextView;

  public final TextView statusSubtitleTextView;

  public final TextView statusTitleTextView;

  public OrderDetailStatusBinding(FrameLayout rootView,
      ConstraintLayout statusContainer, TextView statusPriceTextView,
      TextView statusSubtitleTextView, TextView statusTitleTextView) {
    this.rootView = rootView;
    this.statusContainer = statusContainer;
    this.statusPriceTextView = statusPriceTextView;
    this.statusSubtitleTextView = statusSubtitleTextView;
    this.statusTitleTextView = statusTitleTextView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static OrderDetailStatusBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OrderDetailStatusBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout parameters only. With attachToParent true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.order_detail_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OrderDetailStatusBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.orderDetailStatusContainer;
      ConstraintLayout statusContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.orderDetailStatusPrise;
      TextView statusPriceTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusPriceTextView == null) {
        break missingId;
      }

      id = R.id.orderDetailStatusSubtitle;
      TextView statusSubtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.orderDetailStatusTitle;
      TextView statusTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusTitleTextView == null) {
        break missingId;
      }

      // rootView must be a FrameLayout. This cast runs only after all four lookups succeed, so a
      // wrong root type is reported as ClassCastException.
      return new OrderDetailStatusBinding((FrameLayout) rootView, statusContainer,
          statusPriceTextView, statusSubtitleTextView, statusTitleTextView);
    }
    // Reached only after a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
