/*
 * Gives typed access to two views of R.layout.order_points_layout, whose root is a FrameLayout.
 * inflate builds the layout and bind checks for four child ids in a fixed order. It then keeps the
 * image and text views and throws, naming the first absent id, if any lookup fails.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class OrderPointsLayoutBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ImageView leftSideImageView;

  /**
   * Found under R.id.mainText, not an id named mainTextView. Rename one only together with the
   * other.
   */
  public final TextView mainTextView;

  public OrderPointsLayoutBinding(FrameLayout rootView,
      ImageView leftSideImageView, TextView mainTextView) {
    this.rootView = rootView;
    this.leftSideImageView = leftSideImageView;
    this.mainTextView = mainTextView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static OrderPointsLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OrderPointsLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root; attaching with a null
    // parent would throw at addView.
    View root = inflater.inflate(R.layout.order_points_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires editTextConstraintLayout, imageView, leftSideImageView and mainText, checked in that
   * order. If both imageView and mainText are absent, the message names imageView.
   */
  public static OrderPointsLayoutBinding bind(View rootView) {
    // Every child view is required; leaving the block means id holds the first missing one.
    int id;
    missingId: {
      id = R.id.editTextConstraintLayout;
      LinearLayoutCompat editTextConstraintLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (editTextConstraintLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.leftSideImageView;
      ImageView leftSideImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftSideImageView == null) {
        break missingId;
      }

      id = R.id.mainText;
      TextView mainTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mainTextView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException once every lookup
      // has passed.
      return new OrderPointsLayoutBinding((FrameLayout) rootView, leftSideImageView, mainTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
