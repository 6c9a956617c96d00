/*
 * Binds the product-list change screen to typed views, including two nested bindings for included
 * layouts. inflate builds the tree from its layout resource and delegates to bind. bind walks a
 * fixed list of IDs, casting each found view or wrapping it in its nested binding. It aborts with
 * a NullPointerException at the first ID it cannot find. The constructor receives the kept
 * references, and the root is passed twice, once as rootView and once as rootFrame. Some views are
 * only checked for presence and are not exposed afterwards.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.custom.view.CartBottomView;
import ru.sylavan.app.presentation.custom.view.ProductAdditionalInfoView;
import ru.sylavan.app.presentation.widget.InfoView;
import ru.sylavan.app.presentation.widget.StandardLoadingView;

import androidx.viewbinding.ViewBinding;

public final class DProductsListChangeBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind requires it to be a FrameLayout and otherwise throws
   * ClassCastException.
   */
  public final FrameLayout rootView;

  public final ImageView backNavigationButton;

  public final CartBottomView cartBottom;

  public final MaterialButton changeOrderDetailsCancelBtn;

  public final MaterialButton changeOrderDetailsSaveBtn;

  public final FrameLayout changeOrderErrorContainer;

  public final StandardLoadingView changeProductsLoadingView;

  public final ProductAdditionalInfoView choosePromoCode;

  public final InfoView infoView;

  /**
   * Nested binding for the included notification layout; its children are reached through this
   * object rather than through fields on this class.
   */
  public final NotificationLayoutBinding notificationLayoutInclude;

  /**
   * Nested binding for the included additional-info layout, built by that class's own bind from
   * the include's root view.
   */
  public final ProductAdditionalInfoLayoutBinding productAdditionalInfoLayout;

  public final RecyclerView productsRecyclerView;

  public final RecyclerView promoCodesRecyclerView;

  public final ComposeView replacementManagementCompose;

  /**
   * Same object as rootView, exposed under a second name; bind fills it by casting the root, not
   * by an ID lookup.
   */
  public final FrameLayout rootFrame;

  public final View summaryBottomSpacer;

  public final View summaryTopDivider;

  /**
   * Assigns every reference as given without validation; the non-null guarantee comes only from
   * bind.
   */
  public DProductsListChangeBinding(FrameLayout rootView,
      ImageView backNavigationButton, CartBottomView cartBottom,
      MaterialButton changeOrderDetailsCancelBtn,
      MaterialButton changeOrderDetailsSaveBtn,
      FrameLayout changeOrderErrorContainer,
      StandardLoadingView changeProductsLoadingView,
      ProductAdditionalInfoView choosePromoCode, InfoView infoView,
      NotificationLayoutBinding notificationLayoutInclude,
      ProductAdditionalInfoLayoutBinding productAdditionalInfoLayout,
      RecyclerView productsRecyclerView, RecyclerView promoCodesRecyclerView,
      ComposeView replacementManagementCompose, FrameLayout rootFrame,
      View summaryBottomSpacer, View summaryTopDivider) {
    this.rootView = rootView;
    this.backNavigationButton = backNavigationButton;
    this.cartBottom = cartBottom;
    this.changeOrderDetailsCancelBtn = changeOrderDetailsCancelBtn;
    this.changeOrderDetailsSaveBtn = changeOrderDetailsSaveBtn;
    this.changeOrderErrorContainer = changeOrderErrorContainer;
    this.changeProductsLoadingView = changeProductsLoadingView;
    this.choosePromoCode = choosePromoCode;
    this.infoView = infoView;
    this.notificationLayoutInclude = notificationLayoutInclude;
    this.productAdditionalInfoLayout = productAdditionalInfoLayout;
    this.productsRecyclerView = productsRecyclerView;
    this.promoCodesRecyclerView = promoCodesRecyclerView;
    this.replacementManagementCompose = replacementManagementCompose;
    this.rootFrame = rootFrame;
    this.summaryBottomSpacer = summaryBottomSpacer;
    this.summaryTopDivider = summaryTopDivider;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DProductsListChangeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attach=false to the inflater keeps parent's layout parameters on the root while
   * deferring attachment to addView; with attachToParent true, parent must not be null.
   */
  public static DProductsListChangeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.d_products_list_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DProductsListChangeBinding bind(View rootView) {
    int id;
    // Every step sets id before its lookup, so a break leaves id naming the view that was missing;
    // the order of the steps decides which ID is reported when several are absent.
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

      id = R.id.changeOrderDetailsCancelBtn;
      MaterialButton changeOrderDetailsCancelBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (changeOrderDetailsCancelBtn == null) {
        break missingId;
      }

      id = R.id.changeOrderDetailsSaveBtn;
      MaterialButton changeOrderDetailsSaveBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (changeOrderDetailsSaveBtn == null) {
        break missingId;
      }

      id = R.id.changeOrderErrorContainer;
      FrameLayout changeOrderErrorContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (changeOrderErrorContainer == null) {
        break missingId;
      }

      // changeOrderSummary is only required to exist; the binding keeps no reference to it.
      id = R.id.changeOrderSummary;
      ConstraintLayout changeOrderSummary = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (changeOrderSummary == null) {
        break missingId;
      }

      id = R.id.changeProductsLoadingView;
      StandardLoadingView changeProductsLoadingView = (StandardLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (changeProductsLoadingView == null) {
        break missingId;
      }

      id = R.id.choosePromoCode;
      ProductAdditionalInfoView choosePromoCode = (ProductAdditionalInfoView) ViewBindings.findChildViewById(rootView, id);
      if (choosePromoCode == null) {
        break missingId;
      }

      id = R.id.infoView;
      InfoView infoView = (InfoView) ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      // notificationLayout is a separate required view from notificationLayoutInclude below; both
      // IDs must be present.
      id = R.id.notificationLayout;
      FrameLayout notificationLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.notificationLayoutInclude;
      // Fetched as a plain View because it is handed to the nested binding rather than cast here.
      View notificationLayoutInclude = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayoutInclude == null) {
        break missingId;
      }
      // The nested bind runs only after the include's root is found, and any exception it throws
      // passes straight out of this method.
      NotificationLayoutBinding binding_notificationLayoutInclude = NotificationLayoutBinding.bind(notificationLayoutInclude);

      id = R.id.productAdditionalInfoLayout;
      View productAdditionalInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (productAdditionalInfoLayout == null) {
        break missingId;
      }
      ProductAdditionalInfoLayoutBinding binding_productAdditionalInfoLayout = ProductAdditionalInfoLayoutBinding.bind(productAdditionalInfoLayout);

      id = R.id.productsRecyclerView;
      RecyclerView productsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (productsRecyclerView == null) {
        break missingId;
      }

      id = R.id.promoCodesRecyclerView;
      RecyclerView promoCodesRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (promoCodesRecyclerView == null) {
        break missingId;
      }

      id = R.id.replacementManagementCompose;
      ComposeView replacementManagementCompose = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (replacementManagementCompose == null) {
        break missingId;
      }

      // A cast rather than a lookup, so it can never trigger the missing-view path; a root of
      // another type throws ClassCastException at this point, before the remaining checks.
      FrameLayout rootFrame = (FrameLayout) rootView;

      // scrollView and, further down, textView2 must exist, but neither is stored in the binding.
      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.summaryBottomSpacer;
      View summaryBottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (summaryBottomSpacer == null) {
        break missingId;
      }

      id = R.id.summaryTopDivider;
      View summaryTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (summaryTopDivider == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; passing rootView for the first
      // slot and rootFrame later gives both fields the same object.
      return new DProductsListChangeBinding((FrameLayout) rootView, backNavigationButton, cartBottom,
          changeOrderDetailsCancelBtn, changeOrderDetailsSaveBtn, changeOrderErrorContainer,
          changeProductsLoadingView, choosePromoCode, infoView, binding_notificationLayoutInclude,
          binding_productAdditionalInfoLayout, productsRecyclerView, promoCodesRecyclerView,
          replacementManagementCompose, rootFrame, summaryBottomSpacer, summaryTopDivider);
    }
    // Builds the message from the resource name of the last ID tried, for example the
    // summaryTopDivider entry when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
