/*
 * Binds the promo code item layout. inflate builds R.layout.li_promocode and passes its root to
 * bind, which checks that five child views exist before creating the binding. Only the root and
 * the divider are kept as fields; the four text views must be present in the layout but are not
 * reachable through this binding. A missing view ends in a NullPointerException naming its
 * resource id.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class LiPromocodeBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View divider;

  public LiPromocodeBinding(ConstraintLayout rootView, View divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LiPromocodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LiPromocodeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_promocode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LiPromocodeBinding bind(View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.divider;
      // divider is read as a plain View with no cast, so any view type carrying this id is
      // accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // This and the next three text views are required for bind to succeed, even though no field
      // holds them.
      id = R.id.promo_code_counter;
      TextView promoCodeCounter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (promoCodeCounter == null) {
        break missingId;
      }

      id = R.id.tv_due_date;
      TextView tvDueDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tv_promo_code;
      TextView tvPromoCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCode == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new LiPromocodeBinding((ConstraintLayout) rootView, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
