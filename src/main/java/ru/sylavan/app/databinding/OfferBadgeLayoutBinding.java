/*
 * Binds the offer_badge_layout content directly into a caller's ViewGroup and exposes the discount
 * and discount description text views. There is no standalone inflate: the layout is inflated into
 * the parent, and the parent itself becomes the root passed to bind.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

public final class OfferBadgeLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView discountTextView;

  @NonNull
  public final TextView discountDescriptionTextView;

  public OfferBadgeLayoutBinding(@NonNull View rootView, @NonNull TextView discountTextView,
      @NonNull TextView discountDescriptionTextView) {
    this.rootView = rootView;
    this.discountTextView = discountTextView;
    this.discountDescriptionTextView = discountDescriptionTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because inflate adds the layout's views to it and bind then searches it;
    // a null parent fails here with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated content to parent, which is why the children
    // can be found under parent below.
    inflater.inflate(R.layout.offer_badge_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OfferBadgeLayoutBinding bind(@NonNull View rootView) {
    // Required children are checked in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.textView_discount;
      TextView textViewDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscount == null) {
        break missingId;
      }

      id = R.id.textView_discountDescription;
      TextView textViewDiscountDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscountDescription == null) {
        break missingId;
      }

      // rootView is the caller's parent, not a view from the layout. The IDs textView_discount and
      // textView_discountDescription map to the fields discountTextView and
      // discountDescriptionTextView.
      return new OfferBadgeLayoutBinding(rootView, textViewDiscount, textViewDiscountDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
