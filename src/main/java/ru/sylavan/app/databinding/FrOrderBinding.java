/*
 * Holds typed references to the views of the order screen layout, built either by inflating that
 * layout or by binding a view tree that is already inflated. Both inflate overloads end in bind,
 * which looks up each required child by id in a fixed sequence. It either returns a fully
 * populated instance or throws on the first id it cannot find. All fields are final and set once
 * in the constructor, and getRoot returns the top-level ConstraintLayout that callers add to a
 * hierarchy or hand to the framework.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.custom.view.CartBottomView;
import ru.sylavan.app.presentation.widget.InfoView;
import ru.sylavan.app.presentation.widget.StandardLoadingView;

import androidx.viewbinding.ViewBinding;

/**
 * The fields rootView and rootViewView always refer to the same ConstraintLayout, because bind
 * passes its single cast root for both constructor arguments.
 */
public final class FrOrderBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView backNavigationButton;

  public final CartBottomView cartBottom;

  public final AppCompatTextView chargeActionButton;

  public final View chargeDivider;

  public final ConstraintLayout chargeRoot;

  public final SwitchMaterial chargeSwitch;

  public final TextView availableBonusesText;

  public final ImageView bonusSignIcon;

  public final TextView bonusesTotalText;

  public final TextView chargeAmountText;

  public final ImageView chargeInfoIcon;

  public final TextView chargeTitleText;

  public final TextView chargeWarningText;

  public final StandardLoadingView loadingView;

  public final StandardLoadingView loadingView2;

  public final AppCompatButton orderButton;

  public final ConstraintLayout rootViewView;

  public final ConstraintLayout scrollContentLayout;

  /**
   * Parameter order differs from field order: the five TextViews come last, after
   * scrollContentLayout. A view added here must take the same position in the bind call, and
   * swapping two same-typed arguments such as chargeAmountText and chargeTitleText would still
   * compile but bind the wrong views.
   */
  public FrOrderBinding(ConstraintLayout rootView, ImageView backNavigationButton,
      CartBottomView cartBottom, AppCompatTextView chargeActionButton,
      View chargeDivider, ConstraintLayout chargeRoot,
      SwitchMaterial chargeSwitch, ImageView bonusSignIcon,
      ImageView chargeInfoIcon, StandardLoadingView loadingView,
      StandardLoadingView loadingView2, AppCompatButton orderButton,
      ConstraintLayout rootViewView, ConstraintLayout scrollContentLayout,
      TextView availableBonusesText, TextView bonusesTotalText,
      TextView chargeAmountText, TextView chargeTitleText,
      TextView chargeWarningText) {
    this.rootView = rootView;
    this.backNavigationButton = backNavigationButton;
    this.cartBottom = cartBottom;
    this.chargeActionButton = chargeActionButton;
    this.chargeDivider = chargeDivider;
    this.chargeRoot = chargeRoot;
    this.chargeSwitch = chargeSwitch;
    this.availableBonusesText = availableBonusesText;
    this.bonusSignIcon = bonusSignIcon;
    this.bonusesTotalText = bonusesTotalText;
    this.chargeAmountText = chargeAmountText;
    this.chargeInfoIcon = chargeInfoIcon;
    this.chargeTitleText = chargeTitleText;
    this.chargeWarningText = chargeWarningText;
    this.loadingView = loadingView;
    this.loadingView2 = loadingView2;
    this.orderButton = orderButton;
    this.rootViewView = rootViewView;
    this.scrollContentLayout = scrollContentLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached root, so the caller must add getRoot() to a hierarchy itself.
   */
  public static FrOrderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FrOrderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout root itself rather than
    // the parent, so bind searches the expected tree; a non-null parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.fr_order, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException. The view
      // is added before bind runs, so a missing child is only reported after the view is already
      // inside the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first missing view, so only that one is reported even when several are
   * absent.
   */
  public static FrOrderBinding bind(View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    // Each failed check leaves the labeled block via break, skipping the constructor call and
    // falling through to the exception at the end.
    missingId: {
      id = R.id.back_navigation_button;
      ImageView backNavigationButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backNavigationButton == null) {
        break missingId;
      }

      id = R.id.cartBottom;
      CartBottomView cartBottom = (CartBottomView) ViewBindings.findChildViewById(rootView, id);
      if (cartBottom == null) {
        break missingId;
      }

      id = R.id.chargeActionButton;
      AppCompatTextView chargeActionButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (chargeActionButton == null) {
        break missingId;
      }

      id = R.id.chargeDivider;
      View chargeDivider = ViewBindings.findChildViewById(rootView, id);
      if (chargeDivider == null) {
        break missingId;
      }

      id = R.id.chargeRoot;
      ConstraintLayout chargeRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (chargeRoot == null) {
        break missingId;
      }

      id = R.id.chargeSwitch;
      SwitchMaterial chargeSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (chargeSwitch == null) {
        break missingId;
      }

      // The views header, infoView, orderButtonContainer, scrollView and textView2 must be present
      // for binding to succeed, but they are not kept as fields of the result.
      id = R.id.header;
      ConstraintLayout header = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.infoView;
      InfoView infoView = (InfoView) ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.ivBonusSign;
      ImageView bonusSignIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bonusSignIcon == null) {
        break missingId;
      }

      id = R.id.ivChargeInfo;
      ImageView chargeInfoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chargeInfoIcon == null) {
        break missingId;
      }

      id = R.id.loadingView;
      StandardLoadingView loadingView = (StandardLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.loadingView2;
      StandardLoadingView loadingView2 = (StandardLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView2 == null) {
        break missingId;
      }

      id = R.id.orderButton;
      AppCompatButton orderButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (orderButton == null) {
        break missingId;
      }

      id = R.id.orderButtonContainer;
      FrameLayout orderButtonContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (orderButtonContainer == null) {
        break missingId;
      }

      // This cast runs only after all the earlier lookups, so a root that is not a
      // ConstraintLayout raises ClassCastException only when every view checked before it was
      // found.
      ConstraintLayout rootViewView = (ConstraintLayout) rootView;

      id = R.id.scrollConstraintLayout;
      ConstraintLayout scrollContentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (scrollContentLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvAvailableBonuses;
      TextView availableBonusesText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (availableBonusesText == null) {
        break missingId;
      }

      id = R.id.tvBonusesTotal;
      TextView bonusesTotalText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bonusesTotalText == null) {
        break missingId;
      }

      id = R.id.tvChargeAmount;
      TextView chargeAmountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chargeAmountText == null) {
        break missingId;
      }

      id = R.id.tvChargeTitle;
      TextView chargeTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chargeTitleText == null) {
        break missingId;
      }

      id = R.id.tvChargeWarning;
      TextView chargeWarningText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chargeWarningText == null) {
        break missingId;
      }

      return new FrOrderBinding(rootViewView, backNavigationButton, cartBottom,
          chargeActionButton, chargeDivider, chargeRoot, chargeSwitch, bonusSignIcon,
          chargeInfoIcon, loadingView, loadingView2, orderButton, rootViewView,
          scrollContentLayout, availableBonusesText, bonusesTotalText, chargeAmountText,
          chargeTitleText, chargeWarningText);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, if only
    // the last check fails, id holds R.id.tvChargeWarning and the message ends in
    // id/tvChargeWarning.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
