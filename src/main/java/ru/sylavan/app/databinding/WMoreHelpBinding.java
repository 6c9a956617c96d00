/*
 * Gathers the help section's action and messenger views for callers. bind resolves four
 * MoreHelpActionView ids, two MoreHelpMessengerView ids and a title in a fixed order, stops at the
 * first missing one, and reports its resource name in a NullPointerException. inflate adds the
 * layout's children to the given parent and then binds that parent, so one call both builds and
 * binds the section.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.more.MoreHelpActionView;
import ru.sylavan.app.presentation.widget.more.MoreHelpMessengerView;

/**
 * Keeps references to the layout's Views for quick and type-safe access.
 */
public final class WMoreHelpBinding implements ViewBinding {
  /**
   * Either the view passed to bind or, when created through inflate, the parent that received the
   * section's children.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final MoreHelpActionView callAction;

  @NonNull
  public final MoreHelpActionView chatAction;

  @NonNull
  public final MoreHelpActionView messageAction;

  /**
   * A second call action, resolved from moreHelpActionSmallCall and kept separately from
   * callAction.
   */
  @NonNull
  public final MoreHelpActionView smallCallAction;

  @NonNull
  public final MoreHelpMessengerView telegramMessenger;

  @NonNull
  public final MoreHelpMessengerView whatsappMessenger;

  /**
   * Stores children that are already resolved; building through this constructor instead of bind
   * skips the presence checks.
   */
  public WMoreHelpBinding(@NonNull View rootView, @NonNull MoreHelpActionView callAction,
      @NonNull MoreHelpActionView chatAction, @NonNull MoreHelpActionView messageAction,
      @NonNull MoreHelpActionView smallCallAction,
      @NonNull MoreHelpMessengerView telegramMessenger,
      @NonNull MoreHelpMessengerView whatsappMessenger) {
    this.rootView = rootView;
    this.callAction = callAction;
    this.chatAction = chatAction;
    this.messageAction = messageAction;
    this.smallCallAction = smallCallAction;
    this.telegramMessenger = telegramMessenger;
    this.whatsappMessenger = whatsappMessenger;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WMoreHelpBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup stores the missing id's name and breaks out. Because all lookups share one
    // label, the first absent id in this order wins: with chatAction and the title both absent,
    // the message names moreHelpActionChat.
    missingId: {
      MoreHelpActionView callAction = (MoreHelpActionView) ViewBindings.findChildViewById(rootView, R.id.moreHelpActionCall);
      if (callAction == null) {
        missingId = rootView.getResources().getResourceName(R.id.moreHelpActionCall);
        break missingId;
      }
      MoreHelpActionView chatAction = (MoreHelpActionView) ViewBindings.findChildViewById(rootView, R.id.moreHelpActionChat);
      if (chatAction == null) {
        missingId = rootView.getResources().getResourceName(R.id.moreHelpActionChat);
        break missingId;
      }
      MoreHelpActionView messageAction = (MoreHelpActionView) ViewBindings.findChildViewById(rootView, R.id.moreHelpActionMessage);
      if (messageAction == null) {
        missingId = rootView.getResources().getResourceName(R.id.moreHelpActionMessage);
        break missingId;
      }
      MoreHelpActionView smallCallAction = (MoreHelpActionView) ViewBindings.findChildViewById(rootView, R.id.moreHelpActionSmallCall);
      if (smallCallAction == null) {
        missingId = rootView.getResources().getResourceName(R.id.moreHelpActionSmallCall);
        break missingId;
      }
      // Messenger views are cast to MoreHelpMessengerView, so a different class under these ids
      // throws ClassCastException before the null check runs.
      MoreHelpMessengerView telegramMessenger = (MoreHelpMessengerView) ViewBindings.findChildViewById(rootView, R.id.moreHelpMessengerTelegram);
      if (telegramMessenger == null) {
        missingId = rootView.getResources().getResourceName(R.id.moreHelpMessengerTelegram);
        break missingId;
      }
      MoreHelpMessengerView whatsappMessenger = (MoreHelpMessengerView) ViewBindings.findChildViewById(rootView, R.id.moreHelpMessengerWhatsapp);
      if (whatsappMessenger == null) {
        missingId = rootView.getResources().getResourceName(R.id.moreHelpMessengerWhatsapp);
        break missingId;
      }
      // The title must exist for binding to succeed, yet it is dropped after the check and has no
      // field.
      AppCompatTextView moreHelpTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.moreHelpTitle);
      if (moreHelpTitle == null) {
        missingId = rootView.getResources().getResourceName(R.id.moreHelpTitle);
        break missingId;
      }
      return new WMoreHelpBinding(rootView, callAction, chatAction, messageAction, smallCallAction,
          telegramMessenger, whatsappMessenger);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WMoreHelpBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so calling this twice on one parent adds the
    // section's children twice.
    inflater.inflate(R.layout.w_more_help, parent);
    return bind(parent);
  }
}
