/*
 * Holds typed references to the views of the fr_order_receipt layout, whose root must be a
 * ConstraintLayout. inflate builds the tree from that layout and passes it to bind. bind searches
 * inside the root for each required id in a fixed order and casts each view it finds to its
 * declared type. It then either builds the binding or throws a NullPointerException naming the
 * first id it could not find. Three ids are only checked for presence and get no field.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.custom.view.ReceiptDetailCardBottomView;
import ru.sylavan.app.presentation.widget.InfoView;
import ru.sylavan.app.presentation.widget.StandardLoadingView;

import androidx.viewbinding.ViewBinding;

public final class FrOrderReceiptBinding implements ViewBinding {
  /**
   * rootView and receiptRootLayout hold the same ConstraintLayout, because bind passes the root
   * for both parameters.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomShadow;

  @NonNull
  public final View divider1;

  /**
   * Bound to the id divider_3, just as divider1 is bound to divider_1; the underscore form is what
   * to search for in the layout.
   */
  @NonNull
  public final View divider3;

  /**
   * R.id values are shared across the app, so these onlineDetail ids can also appear in other
   * layouts. bind searches only inside this receipt tree, so it always picks the receipt's own
   * views.
   */
  @NonNull
  public final InfoView onlineDetailInfoView;

  @NonNull
  public final StandardLoadingView onlineDetailLoadingView;

  @NonNull
  public final ImageView receiptBackButton;

  @NonNull
  public final View receiptBottomDelimiter;

  @NonNull
  public final ConstraintLayout receiptCardItemRoot;

  @NonNull
  public final TextView receiptCardNumber;

  @NonNull
  public final ConstraintLayout receiptDataContainer;

  @NonNull
  public final ReceiptDetailCardBottomView receiptDetailCardBottomView;

  @NonNull
  public final TextView receiptMethodTitle;

  @NonNull
  public final TextView receiptOrderDeliverySubtitle;

  @NonNull
  public final TextView receiptOrderDeliveryTitle;

  @NonNull
  public final TextView receiptProductDate;

  @NonNull
  public final RecyclerView receiptProductRecyclerView;

  @NonNull
  public final TextView receiptProductTitle;

  /**
   * Only the view is held; nothing in this class puts an image into it.
   */
  @NonNull
  public final AppCompatImageView receiptQrCode;

  @NonNull
  public final ConstraintLayout receiptRootLayout;

  @NonNull
  public final ImageView receiptShareButton;

  @NonNull
  public final TextView receiptTitleTextView;

  @NonNull
  public final View receiptTopDelimiter;

  /**
   * Assigns the arguments without checks, relying on bind to pass only non-null views.
   */
  public FrOrderReceiptBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomShadow,
      @NonNull View divider1, @NonNull View divider3, @NonNull InfoView onlineDetailInfoView,
      @NonNull StandardLoadingView onlineDetailLoadingView, @NonNull ImageView receiptBackButton,
      @NonNull View receiptBottomDelimiter, @NonNull ConstraintLayout receiptCardItemRoot,
      @NonNull TextView receiptCardNumber, @NonNull ConstraintLayout receiptDataContainer,
      @NonNull ReceiptDetailCardBottomView receiptDetailCardBottomView,
      @NonNull TextView receiptMethodTitle, @NonNull TextView receiptOrderDeliverySubtitle,
      @NonNull TextView receiptOrderDeliveryTitle, @NonNull TextView receiptProductDate,
      @NonNull RecyclerView receiptProductRecyclerView, @NonNull TextView receiptProductTitle,
      @NonNull AppCompatImageView receiptQrCode, @NonNull ConstraintLayout receiptRootLayout,
      @NonNull ImageView receiptShareButton, @NonNull TextView receiptTitleTextView,
      @NonNull View receiptTopDelimiter) {
    this.rootView = rootView;
    this.bottomShadow = bottomShadow;
    this.divider1 = divider1;
    this.divider3 = divider3;
    this.onlineDetailInfoView = onlineDetailInfoView;
    this.onlineDetailLoadingView = onlineDetailLoadingView;
    this.receiptBackButton = receiptBackButton;
    this.receiptBottomDelimiter = receiptBottomDelimiter;
    this.receiptCardItemRoot = receiptCardItemRoot;
    this.receiptCardNumber = receiptCardNumber;
    this.receiptDataContainer = receiptDataContainer;
    this.receiptDetailCardBottomView = receiptDetailCardBottomView;
    this.receiptMethodTitle = receiptMethodTitle;
    this.receiptOrderDeliverySubtitle = receiptOrderDeliverySubtitle;
    this.receiptOrderDeliveryTitle = receiptOrderDeliveryTitle;
    this.receiptProductDate = receiptProductDate;
    this.receiptProductRecyclerView = receiptProductRecyclerView;
    this.receiptProductTitle = receiptProductTitle;
    this.receiptQrCode = receiptQrCode;
    this.receiptRootLayout = receiptRootLayout;
    this.receiptShareButton = receiptShareButton;
    this.receiptTitleTextView = receiptTitleTextView;
    this.receiptTopDelimiter = receiptTopDelimiter;
  }

  /**
   * Narrowed to ConstraintLayout from the View that ViewBinding declares, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_ attributes have nothing to produce layout parameters from
   * until the view is added somewhere.
   */
  @NonNull
  public static FrOrderReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, otherwise the addView call throws a
   * NullPointerException.
   */
  @NonNull
  public static FrOrderReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's own root, which bind needs;
    // the view is added to the parent separately afterwards.
    View root = inflater.inflate(R.layout.fr_order_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrOrderReceiptBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out with id still set to the failed id. Only the return at the end
    // leaves normally, so the lines after the block run only on failure.
    missingId: {
      id = R.id.bottomShadow;
      // bottomShadow and the other plain View lookups are not cast, so any widget class under the
      // id is accepted.
      View bottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.onlineDetailInfoView;
      InfoView onlineDetailInfoView = (InfoView) ViewBindings.findChildViewById(rootView, id);
      if (onlineDetailInfoView == null) {
        break missingId;
      }

      id = R.id.onlineDetailLoadingView;
      StandardLoadingView onlineDetailLoadingView = (StandardLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (onlineDetailLoadingView == null) {
        break missingId;
      }

      id = R.id.receiptBackButton;
      ImageView receiptBackButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (receiptBackButton == null) {
        break missingId;
      }

      id = R.id.receiptBottomDelimiter;
      View receiptBottomDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (receiptBottomDelimiter == null) {
        break missingId;
      }

      // receiptCardIcon must exist as an AppCompatImageView but is not passed to the constructor,
      // so no field exposes it.
      id = R.id.receiptCardIcon;
      AppCompatImageView receiptCardIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (receiptCardIcon == null) {
        break missingId;
      }

      id = R.id.receiptCardItemRoot;
      ConstraintLayout receiptCardItemRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (receiptCardItemRoot == null) {
        break missingId;
      }

      id = R.id.receiptCardNumber;
      TextView receiptCardNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (receiptCardNumber == null) {
        break missingId;
      }

      // Also presence-only: receiptCardType must be a TextView in the tree, yet the binding keeps
      // no reference to it.
      id = R.id.receiptCardType;
      TextView receiptCardType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (receiptCardType == null) {
        break missingId;
      }

      id = R.id.receiptDataContainer;
      ConstraintLayout receiptDataContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (receiptDataContainer == null) {
        break missingId;
      }

      id = R.id.receiptDetailCardBottomView;
      ReceiptDetailCardBottomView receiptDetailCardBottomView = (ReceiptDetailCardBottomView) ViewBindings.findChildViewById(rootView, id);
      if (receiptDetailCardBottomView == null) {
        break missingId;
      }

      id = R.id.receiptMethodTitle;
      TextView receiptMethodTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (receiptMethodTitle == null) {
        break missingId;
      }

      id = R.id.receiptOrderDeliverySubtitle;
      TextView receiptOrderDeliverySubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (receiptOrderDeliverySubtitle == null) {
        break missingId;
      }

      id = R.id.receiptOrderDeliveryTitle;
      TextView receiptOrderDeliveryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (receiptOrderDeliveryTitle == null) {
        break missingId;
      }

      id = R.id.receiptProductDate;
      TextView receiptProductDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (receiptProductDate == null) {
        break missingId;
      }

      id = R.id.receiptProductRecyclerView;
      RecyclerView receiptProductRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (receiptProductRecyclerView == null) {
        break missingId;
      }

      id = R.id.receiptProductTitle;
      TextView receiptProductTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (receiptProductTitle == null) {
        break missingId;
      }

      id = R.id.receiptQrCode;
      AppCompatImageView receiptQrCode = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (receiptQrCode == null) {
        break missingId;
      }

      // The root is taken as is, without a lookup or an id update, and a root of another class
      // throws ClassCastException here.
      ConstraintLayout receiptRootLayout = (ConstraintLayout) rootView;

      id = R.id.receiptShareButton;
      ImageView receiptShareButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (receiptShareButton == null) {
        break missingId;
      }

      id = R.id.receiptTitleTextView;
      TextView receiptTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (receiptTitleTextView == null) {
        break missingId;
      }

      id = R.id.receiptTopDelimiter;
      View receiptTopDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (receiptTopDelimiter == null) {
        break missingId;
      }

      // The last presence-only check, and it also requires a LinearLayout. For example, if every
      // other view exists but this one is absent, id holds R.id.receiptTopToolbar and the
      // exception names it.
      id = R.id.receiptTopToolbar;
      LinearLayout receiptTopToolbar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (receiptTopToolbar == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The root is passed both as rootView and as
      // receiptRootLayout, and the three presence-only views are left out.
      return new FrOrderReceiptBinding((ConstraintLayout) rootView, bottomShadow, divider1, divider3,
          onlineDetailInfoView, onlineDetailLoadingView, receiptBackButton, receiptBottomDelimiter,
          receiptCardItemRoot, receiptCardNumber, receiptDataContainer, receiptDetailCardBottomView,
          receiptMethodTitle, receiptOrderDeliverySubtitle, receiptOrderDeliveryTitle,
          receiptProductDate, receiptProductRecyclerView, receiptProductTitle, receiptQrCode,
          receiptRootLayout, receiptShareButton, receiptTitleTextView, receiptTopDelimiter);
    }
    // The id's resource name, in package:type/entry form, is appended to the message, so the
    // failing view is named without extra logging.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
