/*
 * Inflates or wraps the li_order_main layout, a FrameLayout root with an order card, status, price
 * and date texts, action texts and a repeat-order container, and exposes fourteen children as
 * fields. bind walks seventeen ids in a fixed order, stops at the first null lookup and throws a
 * NullPointerException that names that id. Three ids, cardViewContainer, layoutForCardBackground
 * and repeatOrder, must be present for bind to succeed but are not kept in fields. A returned
 * binding therefore has every field set.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class LiOrderMainBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView changedOrderText;

  @NonNull
  public final TextView chooseAllButton;

  @NonNull
  public final ConstraintLayout mainOrderCard;

  @NonNull
  public final TextView openCatalogButton;

  @NonNull
  public final LinearLayout orderDateAndCostInfo;

  @NonNull
  public final AppCompatTextView orderDayText;

  @NonNull
  public final AppCompatImageView orderLogoImage;

  @NonNull
  public final AppCompatTextView orderPriceText;

  @NonNull
  public final AppCompatTextView orderPrice2Text;

  @NonNull
  public final AppCompatTextView orderStatusText;

  @NonNull
  public final TextView orderTitleText;

  @NonNull
  public final LinearLayout repeatOrderContainer;

  @NonNull
  public final CardView secondOrderCard;

  @NonNull
  public final TextView sectionTitle;

  /**
   * Several parameters share a type, such as the adjacent orderPriceText, orderPrice2Text and
   * orderStatusText, so a swap would still compile; this order and the argument order in bind must
   * stay aligned.
   */
  public LiOrderMainBinding(@NonNull FrameLayout rootView, @NonNull TextView changedOrderText,
      @NonNull TextView chooseAllButton, @NonNull ConstraintLayout mainOrderCard,
      @NonNull TextView openCatalogButton, @NonNull LinearLayout orderDateAndCostInfo,
      @NonNull AppCompatTextView orderDayText, @NonNull AppCompatImageView orderLogoImage,
      @NonNull AppCompatTextView orderPriceText, @NonNull AppCompatTextView orderPrice2Text,
      @NonNull AppCompatTextView orderStatusText, @NonNull TextView orderTitleText,
      @NonNull LinearLayout repeatOrderContainer, @NonNull CardView secondOrderCard,
      @NonNull TextView sectionTitle) {
    this.rootView = rootView;
    this.changedOrderText = changedOrderText;
    this.chooseAllButton = chooseAllButton;
    this.mainOrderCard = mainOrderCard;
    this.openCatalogButton = openCatalogButton;
    this.orderDateAndCostInfo = orderDateAndCostInfo;
    this.orderDayText = orderDayText;
    this.orderLogoImage = orderLogoImage;
    this.orderPriceText = orderPriceText;
    this.orderPrice2Text = orderPrice2Text;
    this.orderStatusText = orderStatusText;
    this.orderTitleText = orderTitleText;
    this.repeatOrderContainer = repeatOrderContainer;
    this.secondOrderCard = secondOrderCard;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiOrderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiOrderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.li_order_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiOrderMainBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      // cardViewContainer is found only to confirm it exists: a layout without it makes bind
      // throw, though no field keeps the view.
      id = R.id.cardViewContainer;
      MaterialCardView cardViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardViewContainer == null) {
        break missingId;
      }

      id = R.id.changedOrderText;
      TextView changedOrderText = ViewBindings.findChildViewById(rootView, id);
      if (changedOrderText == null) {
        break missingId;
      }

      // The field names differ from some ids: R.id.chooseAll fills chooseAllButton, and
      // R.id.openCatalog below fills openCatalogButton.
      id = R.id.chooseAll;
      TextView chooseAllButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseAllButton == null) {
        break missingId;
      }

      // layoutForCardBackground is likewise required and then dropped after the check.
      id = R.id.layoutForCardBackground;
      FrameLayout layoutForCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutForCardBackground == null) {
        break missingId;
      }

      id = R.id.mainOrderCard;
      ConstraintLayout mainOrderCard = ViewBindings.findChildViewById(rootView, id);
      if (mainOrderCard == null) {
        break missingId;
      }

      // The root cast comes after five lookups, so a missing id among those five is reported
      // before a non-FrameLayout root could cause ClassCastException.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.openCatalog;
      TextView openCatalogButton = ViewBindings.findChildViewById(rootView, id);
      if (openCatalogButton == null) {
        break missingId;
      }

      id = R.id.orderDateAndCostInfo;
      LinearLayout orderDateAndCostInfo = ViewBindings.findChildViewById(rootView, id);
      if (orderDateAndCostInfo == null) {
        break missingId;
      }

      id = R.id.orderDay;
      AppCompatTextView orderDayText = ViewBindings.findChildViewById(rootView, id);
      if (orderDayText == null) {
        break missingId;
      }

      id = R.id.orderLogo;
      AppCompatImageView orderLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (orderLogoImage == null) {
        break missingId;
      }

      id = R.id.orderPrice;
      AppCompatTextView orderPriceText = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceText == null) {
        break missingId;
      }

      id = R.id.orderPrice2;
      AppCompatTextView orderPrice2Text = ViewBindings.findChildViewById(rootView, id);
      if (orderPrice2Text == null) {
        break missingId;
      }

      id = R.id.orderStatus;
      AppCompatTextView orderStatusText = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusText == null) {
        break missingId;
      }

      id = R.id.orderTitle;
      TextView orderTitleText = ViewBindings.findChildViewById(rootView, id);
      if (orderTitleText == null) {
        break missingId;
      }

      // repeatOrder is checked as a TextView, but only its container, repeatOrderContainer, is
      // kept in the binding.
      id = R.id.repeatOrder;
      TextView repeatOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (repeatOrderButton == null) {
        break missingId;
      }

      id = R.id.repeatOrderContainer;
      LinearLayout repeatOrderContainer = ViewBindings.findChildViewById(rootView, id);
      if (repeatOrderContainer == null) {
        break missingId;
      }

      id = R.id.secondOrderCard;
      CardView secondOrderCard = ViewBindings.findChildViewById(rootView, id);
      if (secondOrderCard == null) {
        break missingId;
      }

      id = R.id.sectionTitle;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null views.
      return new LiOrderMainBinding(rootLayout, changedOrderText, chooseAllButton,
          mainOrderCard, openCatalogButton, orderDateAndCostInfo, orderDayText, orderLogoImage,
          orderPriceText, orderPrice2Text, orderStatusText, orderTitleText, repeatOrderContainer,
          secondOrderCard, sectionTitle);
    }
    // For example, if every view up to orderPrice exists but orderPrice2 is missing, id was last
    // set to R.id.orderPrice2 and the message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
