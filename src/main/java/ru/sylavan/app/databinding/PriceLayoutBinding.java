/*
 * Binds the children of R.layout.price_layout after they are inflated straight into a caller's
 * container. That container then becomes the binding's root, not a separate inflated view. inflate
 * attaches to the parent and binds the parent. bind needs six IDs, the comments container and five
 * TextViews, among the given view's descendants. It throws NullPointerException naming the first
 * one missing, and every found child is kept as a field.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

public final class PriceLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view was handed to bind. Through inflate, that is
   * the parent container.
   */
  @NonNull
  public final View rootView;

  /**
   * Holds the LinearLayout with ID llCommentsContainer. The TextView fields map to textViewChips,
   * textViewCurrency, textViewPrice, textViewRegularPriceInColumn and textViewRegularPriceInRow.
   */
  @NonNull
  public final LinearLayout commentsContainer;

  @NonNull
  public final TextView chipsText;

  @NonNull
  public final TextView currencyText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView regularPriceInColumnText;

  @NonNull
  public final TextView regularPriceInRowText;

  public PriceLayoutBinding(@NonNull View rootView, @NonNull LinearLayout commentsContainer,
      @NonNull TextView chipsText, @NonNull TextView currencyText, @NonNull TextView priceText,
      @NonNull TextView regularPriceInColumnText, @NonNull TextView regularPriceInRowText) {
    this.rootView = rootView;
    this.commentsContainer = commentsContainer;
    this.chipsText = chipsText;
    this.currencyText = currencyText;
    this.priceText = priceText;
    this.regularPriceInColumnText = regularPriceInColumnText;
    this.regularPriceInRowText = regularPriceInRowText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent: the layout is only ever inflated into an existing
   * container.
   */
  @NonNull
  public static PriceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check makes a null parent fail with a NullPointerException named parent,
    // before inflation begins.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated content to parent. Each
    // call therefore adds another copy of the layout's content to the same container.
    inflater.inflate(R.layout.price_layout, parent);
    // Binds parent rather than the inflated result. The lookups then search all of parent's
    // descendants, including any views it already held.
    return bind(parent);
  }

  @NonNull
  public static PriceLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null breaks out of this block with id naming the
    // missing view for the message below.
    missingId: {
      id = R.id.llCommentsContainer;
      LinearLayout commentsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (commentsContainer == null) {
        break missingId;
      }

      id = R.id.textViewChips;
      TextView chipsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chipsText == null) {
        break missingId;
      }

      id = R.id.textViewCurrency;
      TextView currencyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currencyText == null) {
        break missingId;
      }

      id = R.id.textViewPrice;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.textViewRegularPriceInColumn;
      TextView regularPriceInColumnText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (regularPriceInColumnText == null) {
        break missingId;
      }

      id = R.id.textViewRegularPriceInRow;
      TextView regularPriceInRowText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (regularPriceInRowText == null) {
        break missingId;
      }

      // rootView is passed uncast, so any view type works as the root here, unlike the
      // ConstraintLayout or FrameLayout roots elsewhere.
      return new PriceLayoutBinding(rootView, commentsContainer, chipsText, currencyText, priceText,
          regularPriceInColumnText, regularPriceInRowText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
