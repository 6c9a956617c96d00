/*
 * Wraps the inflated payment-methods layout, exposing its root FrameLayout and the child views
 * callers work with as public final fields. inflate builds the view tree from the layout resource
 * and hands it to bind. bind finds each required child by id and casts it, then either builds the
 * binding or throws with the first absent id. The notification area is wrapped in its own
 * NotificationLayoutBinding rather than kept as a raw view. Fields are set only by the constructor
 * and never reassigned.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

/**
 * Holds references that bind resolves once, so reading a field never repeats a view lookup.
 */
public final class FrPaymentMethodsBinding implements ViewBinding {
  /**
   * The same object passed to bind, cast to FrameLayout; getRoot returns it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout addCardItem;

  @NonNull
  public final ConstraintLayout addCardLayout;

  @NonNull
  public final FrameLayout addSberPayCardLayout;

  @NonNull
  public final AppCompatTextView addSberPayCardTitle;

  @NonNull
  public final RecyclerView cardsRecyclerView;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final View mainSeparator;

  @NonNull
  public final FrameLayout notification;

  /**
   * A nested binding rather than a view: bind passes the view found under notificationContent to
   * NotificationLayoutBinding.bind, so that layout's children are reached through this object.
   */
  @NonNull
  public final NotificationLayoutBinding notificationContent;

  @NonNull
  public final RecyclerView offlinePaymentRecyclerView;

  @NonNull
  public final TextView onRecipientTextView;

  @NonNull
  public final TextView onlinePaymentTextView;

  @NonNull
  public final LinearLayout paymentRoot;

  @NonNull
  public final TextView saveCardDescriptionMore;

  @NonNull
  public final SwitchCompat saveSwitch;

  @NonNull
  public final RecyclerView sberPayCardsRecyclerView;

  @NonNull
  public final ConstraintLayout sberpayItemContainer;

  /**
   * Stores each argument as given, with no null checks; bind is the path that guarantees every
   * reference is non-null, so a direct caller takes on that duty.
   */
  public FrPaymentMethodsBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout addCardItem, @NonNull ConstraintLayout addCardLayout,
      @NonNull FrameLayout addSberPayCardLayout, @NonNull AppCompatTextView addSberPayCardTitle,
      @NonNull RecyclerView cardsRecyclerView, @NonNull FrameLayout loadingView,
      @NonNull View mainSeparator, @NonNull FrameLayout notification,
      @NonNull NotificationLayoutBinding notificationContent,
      @NonNull RecyclerView offlinePaymentRecyclerView, @NonNull TextView onRecipientTextView,
      @NonNull TextView onlinePaymentTextView, @NonNull LinearLayout paymentRoot,
      @NonNull TextView saveCardDescriptionMore, @NonNull SwitchCompat saveSwitch,
      @NonNull RecyclerView sberPayCardsRecyclerView,
      @NonNull ConstraintLayout sberpayItemContainer) {
    this.rootView = rootView;
    this.addCardItem = addCardItem;
    this.addCardLayout = addCardLayout;
    this.addSberPayCardLayout = addSberPayCardLayout;
    this.addSberPayCardTitle = addSberPayCardTitle;
    this.cardsRecyclerView = cardsRecyclerView;
    this.loadingView = loadingView;
    this.mainSeparator = mainSeparator;
    this.notification = notification;
    this.notificationContent = notificationContent;
    this.offlinePaymentRecyclerView = offlinePaymentRecyclerView;
    this.onRecipientTextView = onRecipientTextView;
    this.onlinePaymentTextView = onlinePaymentTextView;
    this.paymentRoot = paymentRoot;
    this.saveCardDescriptionMore = saveCardDescriptionMore;
    this.saveSwitch = saveSwitch;
    this.sberPayCardsRecyclerView = sberPayCardsRecyclerView;
    this.sberpayItemContainer = sberpayItemContainer;
  }

  /**
   * Narrows the View return type declared by ViewBinding to FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is wanted, so the parent only supplies layout params during
    // inflation and the addView below does the attaching. With attachToParent true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fr_payment_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws while the root is already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FrPaymentMethodsBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still names the view that was not
    // found.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw after it.
    missingId: {
      id = R.id.add_card_item;
      // Each cast assumes the layout declares that class; a view of another class raises
      // ClassCastException instead of the missing-view error.
      ConstraintLayout addCardItem = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (addCardItem == null) {
        break missingId;
      }

      id = R.id.addCardLayout;
      ConstraintLayout addCardLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (addCardLayout == null) {
        break missingId;
      }

      id = R.id.addSberPayCardLayout;
      FrameLayout addSberPayCardLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (addSberPayCardLayout == null) {
        break missingId;
      }

      id = R.id.addSberPayCardTitle;
      AppCompatTextView addSberPayCardTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (addSberPayCardTitle == null) {
        break missingId;
      }

      id = R.id.cardsRecyclerView;
      RecyclerView cardsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (cardsRecyclerView == null) {
        break missingId;
      }

      // headerView and the item icon, layout, card and title views from here through itemTitle are
      // only checked for presence; none is passed to the constructor or kept in a field.
      id = R.id.headerView;
      FrameLayout headerView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.itemEndIcon;
      ImageView itemEndIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemEndIcon == null) {
        break missingId;
      }

      id = R.id.itemEndIcon2;
      AppCompatImageView itemEndIcon2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemEndIcon2 == null) {
        break missingId;
      }

      id = R.id.itemEndIconLayout;
      FrameLayout itemEndIconLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemEndIconLayout == null) {
        break missingId;
      }

      id = R.id.itemEndIconLayout2;
      FrameLayout itemEndIconLayout2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemEndIconLayout2 == null) {
        break missingId;
      }

      id = R.id.itemEndIconRound;
      AppCompatImageView itemEndIconRound = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemEndIconRound == null) {
        break missingId;
      }

      id = R.id.itemEndIconRoundCard;
      CardView itemEndIconRoundCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (itemEndIconRoundCard == null) {
        break missingId;
      }

      id = R.id.itemStartIcon;
      ImageView itemStartIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemStartIcon == null) {
        break missingId;
      }

      id = R.id.itemStartIcon2;
      AppCompatImageView itemStartIcon2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemStartIcon2 == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      AppCompatTextView itemTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.loadingView;
      FrameLayout loadingView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.mainSeparator;
      // No cast, so any view class under this id is accepted as mainSeparator.
      View mainSeparator = ViewBindings.findChildViewById(rootView, id);
      if (mainSeparator == null) {
        break missingId;
      }

      id = R.id.notification;
      FrameLayout notification = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.notificationContent;
      View notificationContent = ViewBindings.findChildViewById(rootView, id);
      if (notificationContent == null) {
        break missingId;
      }
      // Wrapped here, between the notification lookup and the offline-payment lookup, so any
      // exception from NotificationLayoutBinding.bind surfaces before the remaining ids are
      // checked.
      NotificationLayoutBinding bindingNotificationContent = NotificationLayoutBinding.bind(notificationContent);

      id = R.id.offlinePaymentRecyclerView;
      RecyclerView offlinePaymentRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (offlinePaymentRecyclerView == null) {
        break missingId;
      }

      id = R.id.onRecipientTextView;
      TextView onRecipientTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onRecipientTextView == null) {
        break missingId;
      }

      id = R.id.onlinePaymentTextView;
      TextView onlinePaymentTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onlinePaymentTextView == null) {
        break missingId;
      }

      id = R.id.paymentRoot;
      LinearLayout paymentRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (paymentRoot == null) {
        break missingId;
      }

      // Required like save_card_description_more, but only the latter is stored.
      id = R.id.save_card_description;
      TextView saveCardDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (saveCardDescription == null) {
        break missingId;
      }

      id = R.id.save_card_description_more;
      TextView saveCardDescriptionMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (saveCardDescriptionMore == null) {
        break missingId;
      }

      id = R.id.save_switch;
      SwitchCompat saveSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (saveSwitch == null) {
        break missingId;
      }

      id = R.id.sberPayCardsRecyclerView;
      RecyclerView sberPayCardsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (sberPayCardsRecyclerView == null) {
        break missingId;
      }

      id = R.id.sberpayItemContainer;
      ConstraintLayout sberpayItemContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sberpayItemContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast to FrameLayout, so a root of
      // another class fails here with ClassCastException.
      return new FrPaymentMethodsBinding((FrameLayout) rootView, addCardItem, addCardLayout,
          addSberPayCardLayout, addSberPayCardTitle, cardsRecyclerView, loadingView, mainSeparator,
          notification, bindingNotificationContent, offlinePaymentRecyclerView, onRecipientTextView,
          onlinePaymentTextView, paymentRoot, saveCardDescriptionMore, saveSwitch,
          sberPayCardsRecyclerView, sberpayItemContainer);
    }
    // Example: if every lookup before loadingView succeeds and loadingView is absent, id still
    // equals R.id.loadingView at the break, and the message carries that id's full resource name
    // from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a partly filled binding, so a layout mismatch yields no binding
    // at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
