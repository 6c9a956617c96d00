/*
 * Inflates or wraps the fr_choice_purchase layout and exposes its views: three
 * StandardReceivingMethodItemView rows, several BaseOrderEditText fields, a MapView, a bottom card
 * and two nested SelectedHypermarketLayoutBinding panels. bind makes twenty-three lookups over
 * twenty-two distinct ids. It binds the included toolbar and the two selected panels through their
 * own binding classes, and throws a NullPointerException naming the first absent id. Two pairs of
 * fields point to one object each: rootView and rootLayout are both the cast root, and
 * orderCommentParent and selectDeliveryAddressEditText both come from order_comment_parent.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.yandex.mapkit.mapview.MapView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.custom.view.BaseOrderEditText;
import ru.sylavan.app.presentation.widget.StandardLoadingView;
import ru.sylavan.app.presentation.widget.StandardReceivingMethodItemView;

import androidx.viewbinding.ViewBinding;

public final class FrPeldaLiaBinding implements ViewBinding {
  /**
   * The same object as rootLayout; both come from casting the view passed to bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BaseOrderEditText addressDetailsEditText;

  @NonNull
  public final TextView addressError;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout bottomCardLayout;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final StandardReceivingMethodItemView itemDelivery;

  @NonNull
  public final StandardReceivingMethodItemView itemHypermarket;

  @NonNull
  public final StandardReceivingMethodItemView itemPickup;

  @NonNull
  public final StandardLoadingView loadingView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final MaterialCardView navigateMeButton;

  /**
   * The same view as selectDeliveryAddressEditText, so text or listeners set through one field
   * show through the other.
   */
  @NonNull
  public final BaseOrderEditText orderCommentParent;

  /**
   * Looked up under the id recyclerView2, not an id matching this field's name.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The root itself, not a child. bind fills it with the cast rootView, the same reference stored
   * in rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A binding over the included root_toolbar view, created in bind right after that view's null
   * check.
   */
  @NonNull
  public final WToolbarBinding rootToolbar;

  @NonNull
  public final BaseOrderEditText selectHypermarketEditText;

  @NonNull
  public final BaseOrderEditText selectPickupPointEditText;

  @NonNull
  public final FrameLayout selectedHypermarket;

  /**
   * Uses the same binding class as selectedPvzLayout, but each is built over its own included
   * view, so the two reach different subtrees.
   */
  @NonNull
  public final SelectedHypermarketLayoutBinding selectedHypermarketLayout;

  @NonNull
  public final FrameLayout selectedPvz;

  @NonNull
  public final SelectedHypermarketLayoutBinding selectedPvzLayout;

  @NonNull
  public final View separator;

  /**
   * Filled from the second order_comment_parent lookup in bind, so it shares its view with
   * orderCommentParent.
   */
  @NonNull
  public final BaseOrderEditText selectDeliveryAddressEditText;

  @NonNull
  public final FrameLayout toolbarContainer;

  /**
   * Stores the arguments as given. bind calls it passing the cast root for both rootView and
   * rootLayout.
   */
  public FrPeldaLiaBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseOrderEditText addressDetailsEditText, @NonNull TextView addressError,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout bottomCardLayout,
      @NonNull MaterialButton continueButton, @NonNull StandardReceivingMethodItemView itemDelivery,
      @NonNull StandardReceivingMethodItemView itemHypermarket,
      @NonNull StandardReceivingMethodItemView itemPickup, @NonNull StandardLoadingView loadingView,
      @NonNull MapView mapView, @NonNull MaterialCardView navigateMeButton,
      @NonNull BaseOrderEditText orderCommentParent, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout rootLayout, @NonNull WToolbarBinding rootToolbar,
      @NonNull BaseOrderEditText selectHypermarketEditText,
      @NonNull BaseOrderEditText selectPickupPointEditText,
      @NonNull FrameLayout selectedHypermarket,
      @NonNull SelectedHypermarketLayoutBinding selectedHypermarketLayout,
      @NonNull FrameLayout selectedPvz,
      @NonNull SelectedHypermarketLayoutBinding selectedPvzLayout, @NonNull View separator,
      @NonNull BaseOrderEditText selectDeliveryAddressEditText,
      @NonNull FrameLayout toolbarContainer) {
    this.rootView = rootView;
    this.addressDetailsEditText = addressDetailsEditText;
    this.addressError = addressError;
    this.appBarLayout = appBarLayout;
    this.bottomCardLayout = bottomCardLayout;
    this.continueButton = continueButton;
    this.itemDelivery = itemDelivery;
    this.itemHypermarket = itemHypermarket;
    this.itemPickup = itemPickup;
    this.loadingView = loadingView;
    this.mapView = mapView;
    this.navigateMeButton = navigateMeButton;
    this.orderCommentParent = orderCommentParent;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.rootToolbar = rootToolbar;
    this.selectHypermarketEditText = selectHypermarketEditText;
    this.selectPickupPointEditText = selectPickupPointEditText;
    this.selectedHypermarket = selectedHypermarket;
    this.selectedHypermarketLayout = selectedHypermarketLayout;
    this.selectedPvz = selectedPvz;
    this.selectedPvzLayout = selectedPvzLayout;
    this.separator = separator;
    this.selectDeliveryAddressEditText = selectDeliveryAddressEditText;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrPeldaLiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrPeldaLiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated here is fr_choice_purchase. With attachToParent true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.fr_choice_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrPeldaLiaBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it names the view that returned null.
    int id;
    // Any null lookup breaks to the throw. The constructor is reached only after all twenty-three
    // lookups and the three nested bind calls succeed.
    missingId: {
      id = R.id.address_details_edit_text;
      BaseOrderEditText addressDetailsEditText = ViewBindings.findChildViewById(rootView, id);
      if (addressDetailsEditText == null) {
        break missingId;
      }

      id = R.id.address_error;
      TextView addressError = ViewBindings.findChildViewById(rootView, id);
      if (addressError == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_card_layout;
      ConstraintLayout bottomCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomCardLayout == null) {
        break missingId;
      }

      id = R.id.continue_button;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.item_delivery;
      StandardReceivingMethodItemView itemDelivery = ViewBindings.findChildViewById(rootView, id);
      if (itemDelivery == null) {
        break missingId;
      }

      id = R.id.item_hypermarket;
      StandardReceivingMethodItemView itemHypermarket = ViewBindings.findChildViewById(rootView, id);
      if (itemHypermarket == null) {
        break missingId;
      }

      id = R.id.item_pickup;
      StandardReceivingMethodItemView itemPickup = ViewBindings.findChildViewById(rootView, id);
      if (itemPickup == null) {
        break missingId;
      }

      id = R.id.loadingView;
      StandardLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.navigate_me_button;
      MaterialCardView navigateMeButton = ViewBindings.findChildViewById(rootView, id);
      if (navigateMeButton == null) {
        break missingId;
      }

      id = R.id.order_comment_parent;
      BaseOrderEditText orderCommentParent = ViewBindings.findChildViewById(rootView, id);
      if (orderCommentParent == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast happens here, between the recyclerView2 and root_toolbar lookups. So a
      // non-ConstraintLayout root throws ClassCastException before the later ids are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.root_toolbar;
      View rootToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rootToolbar == null) {
        break missingId;
      }
      // Binding the toolbar happens before the next lookup, so an exception from
      // WToolbarBinding.bind ends bind before select_hypermarket_edit_text is checked.
      WToolbarBinding binding_rootToolbar = WToolbarBinding.bind(rootToolbar);

      id = R.id.select_hypermarket_edit_text;
      BaseOrderEditText selectHypermarketEditText = ViewBindings.findChildViewById(rootView, id);
      if (selectHypermarketEditText == null) {
        break missingId;
      }

      id = R.id.select_pickup_point_edit_text;
      BaseOrderEditText selectPickupPointEditText = ViewBindings.findChildViewById(rootView, id);
      if (selectPickupPointEditText == null) {
        break missingId;
      }

      id = R.id.selected_hypermarket;
      FrameLayout selectedHypermarket = ViewBindings.findChildViewById(rootView, id);
      if (selectedHypermarket == null) {
        break missingId;
      }

      id = R.id.selectedHypermarketLayout;
      View selectedHypermarketLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedHypermarketLayout == null) {
        break missingId;
      }
      // The included view is bound immediately after its null check. A failure inside that nested
      // bind stops this one before selected_pvz is looked up.
      SelectedHypermarketLayoutBinding binding_selectedHypermarketLayout = SelectedHypermarketLayoutBinding.bind(selectedHypermarketLayout);

      id = R.id.selected_pvz;
      FrameLayout selectedPvz = ViewBindings.findChildViewById(rootView, id);
      if (selectedPvz == null) {
        break missingId;
      }

      id = R.id.selectedPvzLayout;
      View selectedPvzLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedPvzLayout == null) {
        break missingId;
      }
      // selectedPvzLayout is bound with the same binding class as selectedHypermarketLayout, over
      // its own included view.
      SelectedHypermarketLayoutBinding binding_selectedPvzLayout = SelectedHypermarketLayoutBinding.bind(selectedPvzLayout);

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The delivery-details field the fragment calls selectDeliveryAddressEditText is the
      // layout's order_comment_parent, which shows the details the address-details sheet saves.
      id = R.id.order_comment_parent;
      // Same id and same search root as the earlier order_comment_parent lookup, so this returns
      // the view already held in orderCommentParent.
      BaseOrderEditText selectDeliveryAddressEditText = ViewBindings.findChildViewById(rootView, id);
      if (selectDeliveryAddressEditText == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // rootLayout is passed for both the rootView and rootLayout parameters. The binding objects,
      // not the raw included views, are passed for the toolbar and the two selected panels.
      return new FrPeldaLiaBinding(rootLayout, addressDetailsEditText,
          addressError, appBarLayout, bottomCardLayout, continueButton, itemDelivery,
          itemHypermarket, itemPickup, loadingView, mapView, navigateMeButton, orderCommentParent,
          recyclerView, rootLayout, binding_rootToolbar, selectHypermarketEditText,
          selectPickupPointEditText, selectedHypermarket, binding_selectedHypermarketLayout,
          selectedPvz, binding_selectedPvzLayout, separator, selectDeliveryAddressEditText,
          toolbarContainer);
    }
    // The message names the first failing id; for example, a layout without toolbar_container ends
    // in id/toolbar_container. For order_comment_parent, the earlier of its two lookups is the one
    // that reports it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
