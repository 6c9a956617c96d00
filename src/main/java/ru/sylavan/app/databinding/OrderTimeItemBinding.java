/*
 * Wraps the view tree inflated from R.layout.order_time_item so callers get its root
 * ConstraintLayout and its separator view without searching by ID. Both inflate overloads inflate
 * detached and then hand the root to bind. bind checks that five child IDs exist and throws on the
 * first one it cannot find. Only the root and the separator are passed on to the constructor.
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

public final class OrderTimeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View separator;

  public OrderTimeItemBinding(@NonNull ConstraintLayout rootView, @NonNull View separator) {
    this.rootView = rootView;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching the view, and parent only supplies layout params.
    // Attaching is done by hand below, so parent must be non-null whenever attachToParent is true,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.order_time_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderTimeItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found, so the message below names that view. The order of the checks decides which ID is
    // reported when several are absent.
    missingId: {
      id = R.id.infoImageView;
      ImageView infoImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoImageView == null) {
        break missingId;
      }

      // This cast runs after the first lookup. A missing infoImageView is therefore reported
      // before a root that is not a ConstraintLayout fails with ClassCastException.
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

      return new OrderTimeItemBinding(clRoot, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
