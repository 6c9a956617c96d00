/*
 * Inflates or wraps the li_online_order_original_products_header layout and exposes its root
 * ConstraintLayout plus four child views as final fields. Both inflate overloads end in bind,
 * which looks up each required child by id. bind either builds the binding or throws a
 * NullPointerException naming the first id it could not find, so a returned binding never has an
 * unset field.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class LiOnlineOrderOriginalProductsHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View onlineDetailGreyDivider;

  @NonNull
  public final TextView onlineDetailProductChangeBtn;

  @NonNull
  public final View onlineDetailProductLineDivider;

  @NonNull
  public final TextView tvProductsCounter;

  public LiOnlineOrderOriginalProductsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View onlineDetailGreyDivider, @NonNull TextView onlineDetailProductChangeBtn,
      @NonNull View onlineDetailProductLineDivider, @NonNull TextView tvProductsCounter) {
    this.rootView = rootView;
    this.onlineDetailGreyDivider = onlineDetailGreyDivider;
    this.onlineDetailProductChangeBtn = onlineDetailProductChangeBtn;
    this.onlineDetailProductLineDivider = onlineDetailProductLineDivider;
    this.tvProductsCounter = tvProductsCounter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiOnlineOrderOriginalProductsHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and false, the view gets no parent layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiOnlineOrderOriginalProductsHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params, and attaching is left to the addView below;
    // with attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.li_online_order_original_products_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiOnlineOrderOriginalProductsHeaderBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException even when every child is present.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each step sets id before searching, so when a break fires id holds the failed id; if the
      // first three views exist but onlineDetailProductsTitle does not, the message names that id.
      id = R.id.onlineDetailGreyDivider;
      View onlineDetailGreyDivider = ViewBindings.findChildViewById(rootView, id);
      if (onlineDetailGreyDivider == null) {
        break missingId;
      }

      id = R.id.onlineDetailProductChangeBtn;
      TextView onlineDetailProductChangeBtn = ViewBindings.findChildViewById(rootView, id);
      if (onlineDetailProductChangeBtn == null) {
        break missingId;
      }

      id = R.id.onlineDetailProductLineDivider;
      View onlineDetailProductLineDivider = ViewBindings.findChildViewById(rootView, id);
      if (onlineDetailProductLineDivider == null) {
        break missingId;
      }

      id = R.id.onlineDetailProductsTitle;
      // This title must exist for bind to succeed, but it is not passed to the constructor, so the
      // binding has no field for it.
      TextView onlineDetailProductsTitle = ViewBindings.findChildViewById(rootView, id);
      if (onlineDetailProductsTitle == null) {
        break missingId;
      }

      id = R.id.tvProductsCounter;
      TextView tvProductsCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvProductsCounter == null) {
        break missingId;
      }

      return new LiOnlineOrderOriginalProductsHeaderBinding(rootLayout,
          onlineDetailGreyDivider, onlineDetailProductChangeBtn, onlineDetailProductLineDivider,
          tvProductsCounter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
