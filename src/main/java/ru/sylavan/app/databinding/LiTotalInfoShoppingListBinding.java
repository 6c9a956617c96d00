/*
 * Binds the li_total_info_shopping_list layout, rooted in a ConstraintLayout, and exposes
 * lastUpdated, lastUpdatedInfoButton and price as fields. inflate creates the tree and passes it
 * to bind, which requires five children in a fixed order. count and title are checked for presence
 * but not stored, so callers reach them only through the root.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

public final class LiTotalInfoShoppingListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView lastUpdated;

  @NonNull
  public final AppCompatImageView lastUpdatedInfoButton;

  @NonNull
  public final AppCompatTextView price;

  public LiTotalInfoShoppingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView lastUpdated,
      @NonNull AppCompatImageView lastUpdatedInfoButton, @NonNull AppCompatTextView price) {
    this.rootView = rootView;
    this.lastUpdated = lastUpdated;
    this.lastUpdatedInfoButton = lastUpdatedInfoButton;
    this.price = price;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiTotalInfoShoppingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiTotalInfoShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params without attaching; the root is added below only on
    // request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.li_total_info_shopping_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiTotalInfoShoppingListBinding bind(@NonNull View rootView) {
    // Required children are checked in turn; the first missing one is reported by its resource name.
    int id;
    // The checks run count, lastUpdated, lastUpdatedInfoButton, price, title. A layout lacking
    // both price and title reports only price, since the first break ends the search.
    missingId: {
      id = R.id.count;
      AppCompatTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.lastUpdated;
      AppCompatTextView lastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdated == null) {
        break missingId;
      }

      id = R.id.lastUpdatedInfoButton;
      AppCompatImageView lastUpdatedInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdatedInfoButton == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only three of the five looked-up children reach the constructor. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new LiTotalInfoShoppingListBinding((ConstraintLayout) rootView, lastUpdated,
          lastUpdatedInfoButton, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
