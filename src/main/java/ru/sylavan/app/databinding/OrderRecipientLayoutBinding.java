/*
 * Gives typed access to a ConstraintLayout block with a recipient name text and a phone and email
 * text. inflate builds R.layout.order_recipient_layout, and bind requires three child ids before
 * building the binding. Only the two text views become fields.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class OrderRecipientLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView phoneAndEmailTextView;

  public final TextView recipientNameTextView;

  public OrderRecipientLayoutBinding(ConstraintLayout rootView,
      TextView phoneAndEmailTextView, TextView recipientNameTextView) {
    this.rootView = rootView;
    this.phoneAndEmailTextView = phoneAndEmailTextView;
    this.recipientNameTextView = recipientNameTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static OrderRecipientLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OrderRecipientLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that bind gets the block root; attachToParent set to
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.order_recipient_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks imageView6, then phoneAndEmailTextView, then recipientNameTextView. The first one
   * absent is named, so a layout lacking imageView6 fails even if both texts exist.
   */
  public static OrderRecipientLayoutBinding bind(View rootView) {
    // Every child view is required; leaving the block means id holds the first missing one.
    int id;
    missingId: {
      id = R.id.imageView6;
      ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.phoneAndEmailTextView;
      TextView phoneAndEmailTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneAndEmailTextView == null) {
        break missingId;
      }

      id = R.id.recipientNameTextView;
      TextView recipientNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recipientNameTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast runs only after all three lookups pass.
      return new OrderRecipientLayoutBinding((ConstraintLayout) rootView, phoneAndEmailTextView,
          recipientNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
