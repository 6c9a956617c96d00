/*
 * Binds the offline order detail layout, whose root is a FrameLayout, to typed view references,
 * including a nested binding for an included smart banner layout. The inflate overloads inflate
 * fr_order_offline_detail and pass the result to bind. bind checks each required child id in
 * sequence and throws, naming the first one it cannot find. A successful bind fills every field
 * once through the constructor, and getRoot returns the top-level FrameLayout.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.custom.view.OrderDetailCardBottomView;
import ru.sylavan.app.presentation.widget.InfoView;
import ru.sylavan.app.presentation.widget.StandardLoadingView;

import androidx.viewbinding.ViewBinding;

/**
 * rootView and root hold the same FrameLayout, since bind passes its cast root for both.
 */
public final class FrOrderOfflineDetailBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final FrameLayout root;

  public final MaterialButton addToFavoritesButton;

  public final ImageView backButton;

  public final View greyDivider;

  public final ConstraintLayout infoContainer;

  public final InfoView infoView;

  public final View lineDivider;

  public final StandardLoadingView loadingView;

  public final ImageView deliveryIcon;

  public final TextView deliverySubtitleText;

  public final TextView deliveryTitleText;

  public final OrderDetailCardBottomView paymentInfoView;

  public final RecyclerView productsRecyclerView;

  public final TextView toolbarSubtitleText;

  public final TextView toolbarTitleText;

  /**
   * Holds a separate binding object for the included layout instead of its individual views, so
   * the banner's children are reached through this object.
   */
  public final LiSmartBannerBinding smartBanner;

  /**
   * root is the fourth parameter, between backButton and greyDivider, unlike its field position.
   * bind must pass arguments in exactly this order, and the same-typed delivery and toolbar
   * TextView pairs can be swapped without any compile error.
   */
  public FrOrderOfflineDetailBinding(FrameLayout rootView,
      MaterialButton addToFavoritesButton, ImageView backButton, FrameLayout root,
      View greyDivider, ConstraintLayout infoContainer,
      InfoView infoView, View lineDivider, StandardLoadingView loadingView,
      ImageView deliveryIcon, TextView deliverySubtitleText,
      TextView deliveryTitleText, OrderDetailCardBottomView paymentInfoView,
      RecyclerView productsRecyclerView, TextView toolbarSubtitleText,
      TextView toolbarTitleText, LiSmartBannerBinding smartBanner) {
    this.rootView = rootView;
    this.root = root;
    this.addToFavoritesButton = addToFavoritesButton;
    this.backButton = backButton;
    this.greyDivider = greyDivider;
    this.infoContainer = infoContainer;
    this.infoView = infoView;
    this.lineDivider = lineDivider;
    this.loadingView = loadingView;
    this.deliveryIcon = deliveryIcon;
    this.deliverySubtitleText = deliverySubtitleText;
    this.deliveryTitleText = deliveryTitleText;
    this.paymentInfoView = paymentInfoView;
    this.productsRecyclerView = productsRecyclerView;
    this.toolbarSubtitleText = toolbarSubtitleText;
    this.toolbarTitleText = toolbarTitleText;
    this.smartBanner = smartBanner;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FrOrderOfflineDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the view to the parent only when attachToParent is true,
   * in which case parent must be non-null. It then binds the result.
   */
  public static FrOrderOfflineDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fr_order_offline_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById on rootView, which searches the root's
   * children and their descendants, so a required id may sit at any depth below the root.
   */
  public static FrOrderOfflineDetailBinding bind(View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    missingId: {
      id = R.id.offlineDetailAddProductsToFavoritesBtn;
      MaterialButton addToFavoritesButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (addToFavoritesButton == null) {
        break missingId;
      }

      id = R.id.offlineDetailBackButton;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The cast is done after only two lookups, so a root that is not a FrameLayout fails with
      // ClassCastException before most ids are checked.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.offlineDetailGreyDivider;
      View greyDivider = ViewBindings.findChildViewById(rootView, id);
      if (greyDivider == null) {
        break missingId;
      }

      id = R.id.offlineDetailInfoContainer;
      ConstraintLayout infoContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.offlineDetailInfoView;
      InfoView infoView = (InfoView) ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.offlineDetailLineDivider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.offlineDetailLoadingView;
      StandardLoadingView loadingView = (StandardLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.offlineDetailOrderDeliveryIcon;
      ImageView deliveryIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryIcon == null) {
        break missingId;
      }

      id = R.id.offlineDetailOrderDeliverySubtitle;
      TextView deliverySubtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deliverySubtitleText == null) {
        break missingId;
      }

      id = R.id.offlineDetailOrderDeliveryTitle;
      TextView deliveryTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryTitleText == null) {
        break missingId;
      }

      id = R.id.offlineDetailPaymentInfoView;
      OrderDetailCardBottomView paymentInfoView = (OrderDetailCardBottomView) ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoView == null) {
        break missingId;
      }

      id = R.id.offlineDetailProductsRV;
      RecyclerView productsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (productsRecyclerView == null) {
        break missingId;
      }

      // offlineDetailProductsTitle and offlineDetailToolbar are required by these checks but are
      // not stored in the binding.
      id = R.id.offlineDetailProductsTitle;
      TextView offlineDetailProductsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (offlineDetailProductsTitle == null) {
        break missingId;
      }

      id = R.id.offlineDetailToolbar;
      ConstraintLayout offlineDetailToolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (offlineDetailToolbar == null) {
        break missingId;
      }

      id = R.id.offlineDetailToolbarSubtitle;
      TextView toolbarSubtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubtitleText == null) {
        break missingId;
      }

      id = R.id.offlineDetailToolbarTitle;
      TextView toolbarTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleText == null) {
        break missingId;
      }

      // The include element's id is looked up as a plain View, and its presence is checked before
      // the nested bind.
      id = R.id.smartBannerInclude;
      View smartBannerInclude = ViewBindings.findChildViewById(rootView, id);
      if (smartBannerInclude == null) {
        break missingId;
      }
      // Binding the banner's own children is left to LiSmartBannerBinding, so the views required
      // inside the banner are checked there and not in this method.
      LiSmartBannerBinding smartBanner = LiSmartBannerBinding.bind(smartBannerInclude);

      return new FrOrderOfflineDetailBinding(root, addToFavoritesButton,
          backButton, root, greyDivider, infoContainer, infoView, lineDivider, loadingView,
          deliveryIcon, deliverySubtitleText, deliveryTitleText, paymentInfoView,
          productsRecyclerView, toolbarSubtitleText, toolbarTitleText, smartBanner);
    }
    // id still holds the id from the failed check, for example R.id.offlineDetailToolbar if only
    // the toolbar is absent, and its resource name becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
