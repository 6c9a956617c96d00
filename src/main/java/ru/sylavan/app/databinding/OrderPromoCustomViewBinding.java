/*
 * Gives typed access to a LinearLayout-rooted layout holding a ChipGroup and a title TextView.
 * inflate builds R.layout.order_promo_custom_view and passes the root to bind, which requires both
 * children and names the first one missing.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.chip.ChipGroup;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class OrderPromoCustomViewBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Bound from R.id.orderDetailPromoChipsGroup; the field name and the id differ.
   */
  public final ChipGroup promoChipsGroup;

  /**
   * Bound from R.id.orderDetailPromoTitle.
   */
  public final TextView promoTitleTextView;

  public OrderPromoCustomViewBinding(LinearLayout rootView,
      ChipGroup promoChipsGroup, TextView promoTitleTextView) {
    this.rootView = rootView;
    this.promoChipsGroup = promoChipsGroup;
    this.promoTitleTextView = promoTitleTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static OrderPromoCustomViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OrderPromoCustomViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_promo_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The chip group is checked before the title. If both are absent, the exception names
   * orderDetailPromoChipsGroup.
   */
  public static OrderPromoCustomViewBinding bind(View rootView) {
    // Every child view is required; leaving the block means id holds the first missing one.
    int id;
    missingId: {
      id = R.id.orderDetailPromoChipsGroup;
      ChipGroup promoChipsGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (promoChipsGroup == null) {
        break missingId;
      }

      id = R.id.orderDetailPromoTitle;
      TextView promoTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (promoTitleTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast runs only after both children are found.
      return new OrderPromoCustomViewBinding((LinearLayout) rootView, promoChipsGroup,
          promoTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
