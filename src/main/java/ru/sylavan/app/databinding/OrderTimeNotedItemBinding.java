/*
 * Binds the view tree of R.layout.order_time_noted_item, exposing only its root ConstraintLayout
 * and its separator view. The inflate overloads inflate without attaching and then call bind. bind
 * requires informerText, priceTextView, selectedImageView, separator and timeTextView to be
 * present among the root's descendants, checked in that order. If any is absent it throws
 * NullPointerException naming that ID.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

public final class OrderTimeNotedItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View separator;

  public OrderTimeNotedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View separator) {
    this.rootView = rootView;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderTimeNotedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderTimeNotedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching here is always false. When attachToParent is true the root is added afterwards
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.order_time_noted_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderTimeNotedItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups fill id one after another. A break leaves the block with the ID that failed, and
    // that ID is turned into the error message after the block.
    missingId: {
      id = R.id.informerText;
      TextView informerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (informerText == null) {
        break missingId;
      }

      // The root is cast only after informerText is found. A missing informerText is reported
      // first, and any later missing ID is reported after a root of the wrong type has already
      // thrown ClassCastException.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.priceTextView;
      TextView priceTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.selectedImageView;
      ImageView selectedImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectedImageView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      return new OrderTimeNotedItemBinding(clRoot, separator);
    }
    // getResourceName turns the numeric ID into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
