/*
 * Binds the order_detail_cart_bottom layout: a ConstraintLayout holding mostly paired label and
 * value TextViews, plus three MaterialButtons and two divider Views. inflate produces the tree and
 * passes it to bind. bind runs twenty-six lookups in a fixed order and returns the holder only
 * when every one succeeds. Twenty-four of the found views become public final fields, and the
 * space and totalTextView lookups are presence checks only. Nothing is shared between instances,
 * and a holder never changes once built.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class OrderDetailCartBottomBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view to ConstraintLayout, so
   * a different root type fails there.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each xTextView and xValueTextView pair comes from two separate IDs, so the layout must declare
   * both halves or binding stops at the missing one.
   */
  @NonNull
  public final TextView benefitTextView;

  @NonNull
  public final TextView benefitValueTextView;

  @NonNull
  public final TextView bonusReceiveTextView;

  @NonNull
  public final TextView bonusReceiveValueTextView;

  @NonNull
  public final TextView bonusRedeemTextView;

  @NonNull
  public final TextView bonusRedeemValueTextView;

  @NonNull
  public final TextView deliveryTextView;

  @NonNull
  public final TextView deliveryValueTextView;

  @NonNull
  public final TextView discountTextView;

  @NonNull
  public final TextView discountValueTextView;

  /**
   * The three MaterialButtons are typed lookups: a plain Button under these IDs throws
   * ClassCastException in bind rather than being reported as a missing view.
   */
  @NonNull
  public final MaterialButton dismissOrderButton;

  /**
   * Divider fields are typed as plain View, so they accept any widget placed under their IDs.
   */
  @NonNull
  public final View dividerFirst;

  @NonNull
  public final View dividerSecond;

  @NonNull
  public final TextView giveCourierTextView;

  @NonNull
  public final TextView giveCourierValueTextView;

  @NonNull
  public final MaterialButton receiptButton;

  @NonNull
  public final MaterialButton repeatOrderButton;

  @NonNull
  public final TextView serviceFeeTextView;

  @NonNull
  public final TextView serviceFeeValueTextView;

  @NonNull
  public final TextView takeFromCourierTextView;

  @NonNull
  public final TextView takeFromCourierValueTextView;

  /**
   * Filled from R.id.totalPriceTextView; the separate totalTextView ID is checked by bind but not
   * stored.
   */
  @NonNull
  public final TextView totalPriceTextView;

  @NonNull
  public final TextView totalValueTextView;

  @NonNull
  public final TextView weightTextView;

  /**
   * Parameters are alphabetical by field and must match the argument list in bind one for one;
   * many of them share the TextView type, so a swap among those still compiles and silently fills
   * the wrong fields.
   */
  public OrderDetailCartBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView benefitTextView, @NonNull TextView benefitValueTextView,
      @NonNull TextView bonusReceiveTextView, @NonNull TextView bonusReceiveValueTextView,
      @NonNull TextView bonusRedeemTextView, @NonNull TextView bonusRedeemValueTextView,
      @NonNull TextView deliveryTextView, @NonNull TextView deliveryValueTextView,
      @NonNull TextView discountTextView, @NonNull TextView discountValueTextView,
      @NonNull MaterialButton dismissOrderButton, @NonNull View dividerFirst,
      @NonNull View dividerSecond, @NonNull TextView giveCourierTextView,
      @NonNull TextView giveCourierValueTextView, @NonNull MaterialButton receiptButton,
      @NonNull MaterialButton repeatOrderButton, @NonNull TextView serviceFeeTextView,
      @NonNull TextView serviceFeeValueTextView, @NonNull TextView takeFromCourierTextView,
      @NonNull TextView takeFromCourierValueTextView, @NonNull TextView totalPriceTextView,
      @NonNull TextView totalValueTextView, @NonNull TextView weightTextView) {
    // Assignments only; the constructor does no null checks, so the @NonNull guarantee rests on
    // bind having checked every view.
    this.rootView = rootView;
    this.benefitTextView = benefitTextView;
    this.benefitValueTextView = benefitValueTextView;
    this.bonusReceiveTextView = bonusReceiveTextView;
    this.bonusReceiveValueTextView = bonusReceiveValueTextView;
    this.bonusRedeemTextView = bonusRedeemTextView;
    this.bonusRedeemValueTextView = bonusRedeemValueTextView;
    this.deliveryTextView = deliveryTextView;
    this.deliveryValueTextView = deliveryValueTextView;
    this.discountTextView = discountTextView;
    this.discountValueTextView = discountValueTextView;
    this.dismissOrderButton = dismissOrderButton;
    this.dividerFirst = dividerFirst;
    this.dividerSecond = dividerSecond;
    this.giveCourierTextView = giveCourierTextView;
    this.giveCourierValueTextView = giveCourierValueTextView;
    this.receiptButton = receiptButton;
    this.repeatOrderButton = repeatOrderButton;
    this.serviceFeeTextView = serviceFeeTextView;
    this.serviceFeeValueTextView = serviceFeeValueTextView;
    this.takeFromCourierTextView = takeFromCourierTextView;
    this.takeFromCourierValueTextView = takeFromCourierValueTextView;
    this.totalPriceTextView = totalPriceTextView;
    this.totalValueTextView = totalValueTextView;
    this.weightTextView = weightTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the overload with no parent, so the root gets no parent-derived layout params
   * and is left detached.
   */
  @NonNull
  public static OrderDetailCartBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailCartBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.order_detail_cart_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailCartBottomBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, and each failed check breaks out with id unchanged, so the
    // exception names the first missing view in this order. If both space and weightTextView are
    // absent, for example, space is tried first and is the one reported.
    missingId: {
      id = R.id.benefitTextView;
      TextView benefitTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (benefitTextView == null) {
        break missingId;
      }

      id = R.id.benefitValueTextView;
      TextView benefitValueTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (benefitValueTextView == null) {
        break missingId;
      }

      id = R.id.bonusReceiveTextView;
      TextView bonusReceiveTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bonusReceiveTextView == null) {
        break missingId;
      }

      id = R.id.bonusReceiveValueTextView;
      TextView bonusReceiveValueTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bonusReceiveValueTextView == null) {
        break missingId;
      }

      id = R.id.bonusRedeemTextView;
      TextView bonusRedeemTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bonusRedeemTextView == null) {
        break missingId;
      }

      id = R.id.bonusRedeemValueTextView;
      TextView bonusRedeemValueTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bonusRedeemValueTextView == null) {
        break missingId;
      }

      id = R.id.deliveryTextView;
      TextView deliveryTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryTextView == null) {
        break missingId;
      }

      id = R.id.deliveryValueTextView;
      TextView deliveryValueTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryValueTextView == null) {
        break missingId;
      }

      id = R.id.discountTextView;
      TextView discountTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (discountTextView == null) {
        break missingId;
      }

      id = R.id.discountValueTextView;
      TextView discountValueTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (discountValueTextView == null) {
        break missingId;
      }

      id = R.id.dismissOrderButton;
      // Casting a null result is harmless in Java, so the null test after each cast still catches
      // a missing view.
      MaterialButton dismissOrderButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (dismissOrderButton == null) {
        break missingId;
      }

      id = R.id.dividerFirst;
      // No cast here, so any widget type satisfies this lookup.
      View dividerFirst = ViewBindings.findChildViewById(rootView, id);
      if (dividerFirst == null) {
        break missingId;
      }

      id = R.id.dividerSecond;
      View dividerSecond = ViewBindings.findChildViewById(rootView, id);
      if (dividerSecond == null) {
        break missingId;
      }

      id = R.id.giveCourierTextView;
      TextView giveCourierTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (giveCourierTextView == null) {
        break missingId;
      }

      id = R.id.giveCourierValueTextView;
      TextView giveCourierValueTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (giveCourierValueTextView == null) {
        break missingId;
      }

      id = R.id.receiptButton;
      MaterialButton receiptButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (receiptButton == null) {
        break missingId;
      }

      id = R.id.repeatOrderButton;
      MaterialButton repeatOrderButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (repeatOrderButton == null) {
        break missingId;
      }

      id = R.id.serviceFeeTextView;
      TextView serviceFeeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (serviceFeeTextView == null) {
        break missingId;
      }

      id = R.id.serviceFeeValueTextView;
      TextView serviceFeeValueTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (serviceFeeValueTextView == null) {
        break missingId;
      }

      // Checked only for presence: the Space never reaches the constructor, but its absence still
      // aborts binding.
      id = R.id.space;
      Space space = (Space) ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.takeFromCourierTextView;
      TextView takeFromCourierTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (takeFromCourierTextView == null) {
        break missingId;
      }

      id = R.id.takeFromCourierValueTextView;
      TextView takeFromCourierValueTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (takeFromCourierValueTextView == null) {
        break missingId;
      }

      id = R.id.totalPriceTextView;
      TextView totalPriceTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTextView == null) {
        break missingId;
      }

      // totalTextView is likewise required yet dropped; only totalPriceTextView and
      // totalValueTextView reach the holder.
      id = R.id.totalTextView;
      TextView totalTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalTextView == null) {
        break missingId;
      }

      id = R.id.totalValueTextView;
      TextView totalValueTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalValueTextView == null) {
        break missingId;
      }

      id = R.id.weightTextView;
      TextView weightTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (weightTextView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order one for one; the root cast assumes a
      // ConstraintLayout root.
      return new OrderDetailCartBottomBinding((ConstraintLayout) rootView, benefitTextView,
          benefitValueTextView, bonusReceiveTextView, bonusReceiveValueTextView, bonusRedeemTextView,
          bonusRedeemValueTextView, deliveryTextView, deliveryValueTextView, discountTextView,
          discountValueTextView, dismissOrderButton, dividerFirst, dividerSecond,
          giveCourierTextView, giveCourierValueTextView, receiptButton, repeatOrderButton,
          serviceFeeTextView, serviceFeeValueTextView, takeFromCourierTextView,
          takeFromCourierValueTextView, totalPriceTextView, totalValueTextView, weightTextView);
    }
    // Resources.getResourceName renders the failed id as package:type/entry text, and it throws
    // Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
