/*
 * Holds typed references to the views of the fr_order_online_detail layout, so a screen can reach
 * them without its own id lookups. A caller gets an instance in one of two ways: inflate builds
 * the layout and can attach it to a parent, and bind works on a view tree that is already
 * inflated. bind searches the tree for each required id in a fixed order and casts each result to
 * its declared widget type. If every id is found, it passes the views to the constructor. The
 * first missing id stops the search and raises a NullPointerException that names that id. The
 * instance only keeps references, so the views still belong to the hierarchy they came from.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.yandex.mapkit.mapview.MapView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.custom.view.OrderDetailCardBottomView;
import ru.sylavan.app.presentation.custom.view.OrderDetailStatusCustomView;
import ru.sylavan.app.presentation.custom.view.OrderPromoCustomView;
import ru.sylavan.app.presentation.widget.InfoView;
import ru.sylavan.app.presentation.widget.StandardLoadingView;

import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and set once in the constructor, so a binding always reflects the single
 * view tree it was built from; binding another tree needs a new instance.
 */
public final class FrOrderOnlineDetailBinding implements ViewBinding {
  /**
   * This is the layout's top-level view and is what getRoot returns. It has to be a FrameLayout,
   * because bind casts the root to that type before building the binding.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Bound to the view with id ic_copy, so the field name and the layout id differ; search the
   * layout for ic_copy, not copyIcon.
   */
  @NonNull
  public final AppCompatImageView copyIcon;

  @NonNull
  public final MaterialButton onlineDetailAddProductsToFavoritesBtn;

  @NonNull
  public final ImageView onlineDetailBackButton;

  @NonNull
  public final TextView onlineDetailBackupRecipientSubtitle;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself here instead of
   * searching for a child.
   */
  @NonNull
  public final FrameLayout onlineDetailContainer;

  @NonNull
  public final TextView onlineDetailCourierCommentSubtitle;

  @NonNull
  public final TextView onlineDetailCourierCommentTitle;

  @NonNull
  public final TextView onlineDetailDateAndTimeSubtitle;

  @NonNull
  public final TextView onlineDetailDateAndTimeTitle;

  @NonNull
  public final ConstraintLayout onlineDetailInfoContainer;

  @NonNull
  public final InfoView onlineDetailInfoView;

  @NonNull
  public final View onlineDetailLineDivider;

  @NonNull
  public final StandardLoadingView onlineDetailLoadingView;

  @NonNull
  public final TextView onlineDetailOrderChangeBtn;

  @NonNull
  public final ImageView onlineDetailOrderDeliveryIcon;

  @NonNull
  public final TextView onlineDetailOrderDeliverySubtitle;

  @NonNull
  public final TextView onlineDetailOrderDeliveryTitle;

  @NonNull
  public final CardView onlineDetailOrderMapContainer;

  /**
   * The type comes from Yandex MapKit, so the layout must declare this class or a subclass; any
   * other widget under this id fails the cast in bind.
   */
  @NonNull
  public final MapView onlineDetailOrderMapView;

  /**
   * The three app-specific custom views here and below must be declared with these exact classes
   * or subclasses in the layout, or bind throws ClassCastException.
   */
  @NonNull
  public final OrderPromoCustomView onlineDetailOrderPromoCustomView;

  @NonNull
  public final View onlineDetailOrderStatusBg;

  @NonNull
  public final ImageView onlineDetailOrderStatusIconBg;

  @NonNull
  public final TextView onlineDetailOrderStatusSubtitle;

  @NonNull
  public final TextView onlineDetailOrderStatusTitle;

  @NonNull
  public final OrderDetailCardBottomView onlineDetailPaymentInfoView;

  @NonNull
  public final ImageView onlineDetailPaymentMethodIcon;

  @NonNull
  public final TextView onlineDetailPaymentMethodStatus;

  @NonNull
  public final TextView onlineDetailPaymentMethodSubtitle;

  @NonNull
  public final TextView onlineDetailRecipientSubtitle;

  @NonNull
  public final TextView onlineDetailReplacementsSubtitle;

  @NonNull
  public final TextView onlineDetailReplacementsTitle;

  @NonNull
  public final TextView onlineDetailToolbarSubtitle;

  @NonNull
  public final TextView onlineDetailToolbarTitle;

  @NonNull
  public final OrderDetailStatusCustomView orderDetailStatusCustomView;

  /**
   * Only the view is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvOriginalProducts;

  public FrOrderOnlineDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView copyIcon, @NonNull MaterialButton onlineDetailAddProductsToFavoritesBtn,
      @NonNull ImageView onlineDetailBackButton, @NonNull TextView onlineDetailBackupRecipientSubtitle,
      @NonNull FrameLayout onlineDetailContainer, @NonNull TextView onlineDetailCourierCommentSubtitle,
      @NonNull TextView onlineDetailCourierCommentTitle, @NonNull TextView onlineDetailDateAndTimeSubtitle,
      @NonNull TextView onlineDetailDateAndTimeTitle,
      @NonNull ConstraintLayout onlineDetailInfoContainer, @NonNull InfoView onlineDetailInfoView,
      @NonNull View onlineDetailLineDivider, @NonNull StandardLoadingView onlineDetailLoadingView,
      @NonNull TextView onlineDetailOrderChangeBtn, @NonNull ImageView onlineDetailOrderDeliveryIcon,
      @NonNull TextView onlineDetailOrderDeliverySubtitle,
      @NonNull TextView onlineDetailOrderDeliveryTitle,
      @NonNull CardView onlineDetailOrderMapContainer, @NonNull MapView onlineDetailOrderMapView,
      @NonNull OrderPromoCustomView onlineDetailOrderPromoCustomView,
      @NonNull View onlineDetailOrderStatusBg, @NonNull ImageView onlineDetailOrderStatusIconBg,
      @NonNull TextView onlineDetailOrderStatusSubtitle,
      @NonNull TextView onlineDetailOrderStatusTitle,
      @NonNull OrderDetailCardBottomView onlineDetailPaymentInfoView,
      @NonNull ImageView onlineDetailPaymentMethodIcon,
      @NonNull TextView onlineDetailPaymentMethodStatus,
      @NonNull TextView onlineDetailPaymentMethodSubtitle,
      @NonNull TextView onlineDetailRecipientSubtitle,
      @NonNull TextView onlineDetailReplacementsSubtitle,
      @NonNull TextView onlineDetailReplacementsTitle, @NonNull TextView onlineDetailToolbarSubtitle,
      @NonNull TextView onlineDetailToolbarTitle,
      @NonNull OrderDetailStatusCustomView orderDetailStatusCustomView,
      @NonNull RecyclerView rvOriginalProducts) {
    this.rootView = rootView;
    this.copyIcon = copyIcon;
    this.onlineDetailAddProductsToFavoritesBtn = onlineDetailAddProductsToFavoritesBtn;
    this.onlineDetailBackButton = onlineDetailBackButton;
    this.onlineDetailBackupRecipientSubtitle = onlineDetailBackupRecipientSubtitle;
    this.onlineDetailContainer = onlineDetailContainer;
    this.onlineDetailCourierCommentSubtitle = onlineDetailCourierCommentSubtitle;
    this.onlineDetailCourierCommentTitle = onlineDetailCourierCommentTitle;
    this.onlineDetailDateAndTimeSubtitle = onlineDetailDateAndTimeSubtitle;
    this.onlineDetailDateAndTimeTitle = onlineDetailDateAndTimeTitle;
    this.onlineDetailInfoContainer = onlineDetailInfoContainer;
    this.onlineDetailInfoView = onlineDetailInfoView;
    this.onlineDetailLineDivider = onlineDetailLineDivider;
    this.onlineDetailLoadingView = onlineDetailLoadingView;
    this.onlineDetailOrderChangeBtn = onlineDetailOrderChangeBtn;
    this.onlineDetailOrderDeliveryIcon = onlineDetailOrderDeliveryIcon;
    this.onlineDetailOrderDeliverySubtitle = onlineDetailOrderDeliverySubtitle;
    this.onlineDetailOrderDeliveryTitle = onlineDetailOrderDeliveryTitle;
    this.onlineDetailOrderMapContainer = onlineDetailOrderMapContainer;
    this.onlineDetailOrderMapView = onlineDetailOrderMapView;
    this.onlineDetailOrderPromoCustomView = onlineDetailOrderPromoCustomView;
    this.onlineDetailOrderStatusBg = onlineDetailOrderStatusBg;
    this.onlineDetailOrderStatusIconBg = onlineDetailOrderStatusIconBg;
    this.onlineDetailOrderStatusSubtitle = onlineDetailOrderStatusSubtitle;
    this.onlineDetailOrderStatusTitle = onlineDetailOrderStatusTitle;
    this.onlineDetailPaymentInfoView = onlineDetailPaymentInfoView;
    this.onlineDetailPaymentMethodIcon = onlineDetailPaymentMethodIcon;
    this.onlineDetailPaymentMethodStatus = onlineDetailPaymentMethodStatus;
    this.onlineDetailPaymentMethodSubtitle = onlineDetailPaymentMethodSubtitle;
    this.onlineDetailRecipientSubtitle = onlineDetailRecipientSubtitle;
    this.onlineDetailReplacementsSubtitle = onlineDetailReplacementsSubtitle;
    this.onlineDetailReplacementsTitle = onlineDetailReplacementsTitle;
    this.onlineDetailToolbarSubtitle = onlineDetailToolbarSubtitle;
    this.onlineDetailToolbarTitle = onlineDetailToolbarTitle;
    this.orderDetailStatusCustomView = orderDetailStatusCustomView;
    this.rvOriginalProducts = rvOriginalProducts;
  }

  /**
   * The return type is narrowed from the View declared by ViewBinding to FrameLayout, so callers
   * can use FrameLayout methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to create layout parameters from, so the
   * root's layout_ attributes take effect only once the view is added to a parent.
   */
  @NonNull
  public static FrOrderOnlineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because calling addView on a null parent
   * throws a NullPointerException.
   */
  @NonNull
  public static FrOrderOnlineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot forced to false and adds the view afterwards. With attachToRoot
    // true, the inflater would return the parent rather than this layout's root, and bind would
    // then search the wrong tree.
    View root = inflater.inflate(R.layout.fr_order_online_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing or mistyped view makes inflate throw too, since it ends in bind.
    return bind(root);
  }

  /**
   * Accepts any view, but it must be the root of this layout's tree, a FrameLayout containing
   * every id below. Each lookup covers only the views inside rootView, so an id outside that tree
   * counts as missing.
   */
  @NonNull
  public static FrOrderOnlineDetailBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block while id still holds the id just searched for.
    // The only normal exit is the return at its end, so the code after the block runs only on
    // failure.
    missingId: {
      id = R.id.ic_copy;
      // A view whose id matches but whose class differs passes the null check and then fails on
      // the cast, so a ClassCastException is thrown instead of the missing-view exception.
      AppCompatImageView copyIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (copyIcon == null) {
        break missingId;
      }

      // Worked case: if ic_copy is found but this button is missing, id now holds
      // R.id.onlineDetailAddProductsToFavoritesBtn. The break skips every later lookup, and the
      // exception message ends with that id's resource name.
      id = R.id.onlineDetailAddProductsToFavoritesBtn;
      MaterialButton onlineDetailAddProductsToFavoritesBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (onlineDetailAddProductsToFavoritesBtn == null) {
        break missingId;
      }

      id = R.id.onlineDetailBackButton;
      ImageView onlineDetailBackButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (onlineDetailBackButton == null) {
        break missingId;
      }

      id = R.id.onlineDetailBackupRecipientSubtitle;
      TextView onlineDetailBackupRecipientSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onlineDetailBackupRecipientSubtitle == null) {
        break missingId;
      }

      // The root is used directly, with no lookup or null check, because the search only covers
      // the views inside rootView. This step leaves id unchanged, so a failure is never reported
      // under this view's id. A root that is not a FrameLayout throws ClassCastException here.
      FrameLayout onlineDetailContainer = (FrameLayout) rootView;

      id = R.id.onlineDetailCourierCommentSubtitle;
      TextView onlineDetailCourierCommentSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onlineDetailCourierCommentSubtitle == null) {
        break missingId;
      }

      id = R.id.onlineDetailCourierCommentTitle;
      TextView onlineDetailCourierCommentTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onlineDetailCourierCommentTitle == null) {
        break missingId;
      }

      id = R.id.onlineDetailDateAndTimeSubtitle;
      TextView onlineDetailDateAndTimeSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onlineDetailDateAndTimeSubtitle == null) {
        break missingId;
      }

      id = R.id.onlineDetailDateAndTimeTitle;
      TextView onlineDetailDateAndTimeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onlineDetailDateAndTimeTitle == null) {
        break missingId;
      }

      id = R.id.onlineDetailInfoContainer;
      ConstraintLayout onlineDetailInfoContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (onlineDetailInfoContainer == null) {
        break missingId;
      }

      id = R.id.onlineDetailInfoView;
      InfoView onlineDetailInfoView = (InfoView) ViewBindings.findChildViewById(rootView, id);
      if (onlineDetailInfoView == null) {
        break missingId;
      }

      id = R.id.onlineDetailLineDivider;
      // Kept as a plain View with no cast, so any widget class with this id is accepted.
      View onlineDetailLineDivider = ViewBindings.findChildViewById(rootView, id);
      if (onlineDetailLineDivider == null) {
        break missingId;
      }

      id = R.id.onlineDetailLoadingView;
      StandardLoadingView onlineDetailLoadingView = (StandardLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (onlineDetailLoadingView == null) {
        break missingId;
      }

      id = R.id.onlineDetailOrderChangeBtn;
      TextView onlineDetailOrderChangeBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onlineDetailOrderChangeBtn == null) {
        break missingId;
      }

      id = R.id.onlineDetailOrderDeliveryIcon;
      ImageView onlineDetailOrderDeliveryIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (onlineDetailOrderDeliveryIcon == null) {
        break missingId;
      }

      id = R.id.onlineDetailOrderDeliverySubtitle;
      TextView onlineDetailOrderDeliverySubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onlineDetailOrderDeliverySubtitle == null) {
        break missingId;
      }

      id = R.id.onlineDetailOrderDeliveryTitle;
      TextView onlineDetailOrderDeliveryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onlineDetailOrderDeliveryTitle == null) {
        break missingId;
      }

      id = R.id.onlineDetailOrderMapContainer;
      CardView onlineDetailOrderMapContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (onlineDetailOrderMapContainer == null) {
        break missingId;
      }

      id = R.id.onlineDetailOrderMapView;
      MapView onlineDetailOrderMapView = (MapView) ViewBindings.findChildViewById(rootView, id);
      if (onlineDetailOrderMapView == null) {
        break missingId;
      }

      id = R.id.onlineDetailOrderPromoCustomView;
      OrderPromoCustomView onlineDetailOrderPromoCustomView = (OrderPromoCustomView) ViewBindings.findChildViewById(rootView, id);
      if (onlineDetailOrderPromoCustomView == null) {
        break missingId;
      }

      id = R.id.onlineDetailOrderStatusBg;
      // Like the divider above, this accepts any View subclass under its id.
      View onlineDetailOrderStatusBg = ViewBindings.findChildViewById(rootView, id);
      if (onlineDetailOrderStatusBg == null) {
        break missingId;
      }

      id = R.id.onlineDetailOrderStatusIconBg;
      ImageView onlineDetailOrderStatusIconBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (onlineDetailOrderStatusIconBg == null) {
        break missingId;
      }

      id = R.id.onlineDetailOrderStatusSubtitle;
      TextView onlineDetailOrderStatusSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onlineDetailOrderStatusSubtitle == null) {
        break missingId;
      }

      id = R.id.onlineDetailOrderStatusTitle;
      TextView onlineDetailOrderStatusTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onlineDetailOrderStatusTitle == null) {
        break missingId;
      }

      // onlineDetailOrderTitle is checked for presence but is not passed to the constructor. The
      // layout must still contain it even though the binding has no field for it; removing it from
      // the layout makes bind throw.
      id = R.id.onlineDetailOrderTitle;
      TextView onlineDetailOrderTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onlineDetailOrderTitle == null) {
        break missingId;
      }

      id = R.id.onlineDetailPaymentInfoView;
      OrderDetailCardBottomView onlineDetailPaymentInfoView = (OrderDetailCardBottomView) ViewBindings.findChildViewById(rootView, id);
      if (onlineDetailPaymentInfoView == null) {
        break missingId;
      }

      id = R.id.onlineDetailPaymentMethodIcon;
      ImageView onlineDetailPaymentMethodIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (onlineDetailPaymentMethodIcon == null) {
        break missingId;
      }

      id = R.id.onlineDetailPaymentMethodStatus;
      TextView onlineDetailPaymentMethodStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onlineDetailPaymentMethodStatus == null) {
        break missingId;
      }

      id = R.id.onlineDetailPaymentMethodSubtitle;
      TextView onlineDetailPaymentMethodSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onlineDetailPaymentMethodSubtitle == null) {
        break missingId;
      }

      // Presence-only like onlineDetailOrderTitle: it must exist and be a TextView, but no field
      // keeps it.
      id = R.id.onlineDetailPaymentMethodTitle;
      TextView onlineDetailPaymentMethodTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onlineDetailPaymentMethodTitle == null) {
        break missingId;
      }

      id = R.id.onlineDetailRecipientSubtitle;
      TextView onlineDetailRecipientSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onlineDetailRecipientSubtitle == null) {
        break missingId;
      }

      // Presence-only as well; a missing onlineDetailRecipientTitle still stops binding.
      id = R.id.onlineDetailRecipientTitle;
      TextView onlineDetailRecipientTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onlineDetailRecipientTitle == null) {
        break missingId;
      }

      id = R.id.onlineDetailReplacementsSubtitle;
      TextView onlineDetailReplacementsSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onlineDetailReplacementsSubtitle == null) {
        break missingId;
      }

      id = R.id.onlineDetailReplacementsTitle;
      TextView onlineDetailReplacementsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onlineDetailReplacementsTitle == null) {
        break missingId;
      }

      // Presence-only, and it must also be a ConstraintLayout because of the cast, even though
      // nothing keeps the reference.
      id = R.id.onlineDetailToolbar;
      ConstraintLayout onlineDetailToolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (onlineDetailToolbar == null) {
        break missingId;
      }

      id = R.id.onlineDetailToolbarSubtitle;
      TextView onlineDetailToolbarSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onlineDetailToolbarSubtitle == null) {
        break missingId;
      }

      id = R.id.onlineDetailToolbarTitle;
      TextView onlineDetailToolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onlineDetailToolbarTitle == null) {
        break missingId;
      }

      id = R.id.orderDetailStatusCustomView;
      OrderDetailStatusCustomView orderDetailStatusCustomView = (OrderDetailStatusCustomView) ViewBindings.findChildViewById(rootView, id);
      if (orderDetailStatusCustomView == null) {
        break missingId;
      }

      id = R.id.rvOriginalProducts;
      RecyclerView rvOriginalProducts = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvOriginalProducts == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments follow the constructor's parameter
      // order and leave out the four presence-only views. The root goes in twice: once cast as
      // rootView and once as onlineDetailContainer.
      return new FrOrderOnlineDetailBinding((FrameLayout) rootView, copyIcon,
          onlineDetailAddProductsToFavoritesBtn, onlineDetailBackButton,
          onlineDetailBackupRecipientSubtitle, onlineDetailContainer,
          onlineDetailCourierCommentSubtitle, onlineDetailCourierCommentTitle,
          onlineDetailDateAndTimeSubtitle, onlineDetailDateAndTimeTitle,
          onlineDetailInfoContainer, onlineDetailInfoView, onlineDetailLineDivider,
          onlineDetailLoadingView, onlineDetailOrderChangeBtn, onlineDetailOrderDeliveryIcon,
          onlineDetailOrderDeliverySubtitle, onlineDetailOrderDeliveryTitle,
          onlineDetailOrderMapContainer, onlineDetailOrderMapView, onlineDetailOrderPromoCustomView,
          onlineDetailOrderStatusBg, onlineDetailOrderStatusIconBg,
          onlineDetailOrderStatusSubtitle, onlineDetailOrderStatusTitle,
          onlineDetailPaymentInfoView, onlineDetailPaymentMethodIcon,
          onlineDetailPaymentMethodStatus, onlineDetailPaymentMethodSubtitle,
          onlineDetailRecipientSubtitle, onlineDetailReplacementsSubtitle,
          onlineDetailReplacementsTitle, onlineDetailToolbarSubtitle, onlineDetailToolbarTitle,
          orderDetailStatusCustomView, rvOriginalProducts);
    }
    // getResourceName returns the full name in package:type/entry form. For example, a missing
    // rvOriginalProducts gives a message ending in :id/rvOriginalProducts.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception means callers are not forced to catch it, and a layout that lacks a
    // required view fails here at bind time rather than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
