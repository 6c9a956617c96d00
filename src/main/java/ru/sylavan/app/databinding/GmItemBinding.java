/*
 * Binds R.layout.gm_item, whose root is a CardView, and keeps eight TextViews and a separator View
 * as public final fields. inflate builds the tree and calls bind. bind resolves ten ids in order,
 * stops at the first one absent and throws a NullPointerException with its resource name.
 * orderStatusConstraintLayout is among the ten ids but has no field.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come from the public constructor, which the static factories also use; all fields are
 * final, so one binding maps to one inflated card.
 */
public final class GmItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView benefitTextView;

  @NonNull
  public final TextView bonusReceiveTextView;

  @NonNull
  public final TextView bonusRedeemTextView;

  @NonNull
  public final TextView gmAddressTextView;

  @NonNull
  public final TextView gmNameTextView;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderPriceTextView;

  @NonNull
  public final TextView orderStatusTextView;

  /**
   * separator is looked up as a plain View, so any view class under that id passes without a cast.
   */
  @NonNull
  public final View separator;

  /**
   * Eight of the nine child parameters are TextViews in a fixed order; bind passes them in that
   * same order, and a swap would compile but mislabel the fields.
   */
  public GmItemBinding(@NonNull CardView rootView, @NonNull TextView benefitTextView,
      @NonNull TextView bonusReceiveTextView, @NonNull TextView bonusRedeemTextView,
      @NonNull TextView gmAddressTextView, @NonNull TextView gmNameTextView,
      @NonNull TextView orderDate, @NonNull TextView orderPriceTextView,
      @NonNull TextView orderStatusTextView, @NonNull View separator) {
    this.rootView = rootView;
    this.benefitTextView = benefitTextView;
    this.bonusReceiveTextView = bonusReceiveTextView;
    this.bonusRedeemTextView = bonusRedeemTextView;
    this.gmAddressTextView = gmAddressTextView;
    this.gmNameTextView = gmNameTextView;
    this.orderDate = orderDate;
    this.orderPriceTextView = orderPriceTextView;
    this.orderStatusTextView = orderStatusTextView;
    this.separator = separator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GmItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the CardView root gets no LayoutParams from its XML layout_ attributes
    // during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GmItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false makes the inflater build LayoutParams of the parent's
    // type for the card without adding it.
    View root = inflater.inflate(R.layout.gm_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GmItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so the message after the block names the lookup that failed.
    int id;
    missingId: {
      id = R.id.benefitTextView;
      TextView benefitTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (benefitTextView == null) {
        break missingId;
      }

      id = R.id.bonusReceiveTextView;
      TextView bonusReceiveTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bonusReceiveTextView == null) {
        break missingId;
      }

      id = R.id.bonusRedeemTextView;
      TextView bonusRedeemTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bonusRedeemTextView == null) {
        break missingId;
      }

      id = R.id.gmAddressTextView;
      TextView gmAddressTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gmAddressTextView == null) {
        break missingId;
      }

      id = R.id.gmNameTextView;
      TextView gmNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gmNameTextView == null) {
        break missingId;
      }

      id = R.id.orderDate;
      TextView orderDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.orderPriceTextView;
      TextView orderPriceTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderPriceTextView == null) {
        break missingId;
      }

      // This view must be a FrameLayout or a subclass of it; any other class throws
      // ClassCastException here rather than a missing-id error.
      id = R.id.orderStatusConstraintLayout;
      FrameLayout orderStatusConstraintLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (orderStatusConstraintLayout == null) {
        break missingId;
      }

      id = R.id.orderStatusTextView;
      TextView orderStatusTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTextView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The CardView cast comes after all ten lookups, so a card whose children are complete but
      // whose root is another class fails only at this point.
      return new GmItemBinding((CardView) rootView, benefitTextView, bonusReceiveTextView,
          bonusRedeemTextView, gmAddressTextView, gmNameTextView, orderDate, orderPriceTextView,
          orderStatusTextView, separator);
    }
    // With orderDate absent, this yields a name of the form package:id/orderDate, appended to the
    // fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
