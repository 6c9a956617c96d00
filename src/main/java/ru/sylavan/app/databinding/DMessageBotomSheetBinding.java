/*
 * Turns the message bottom-sheet layout into a set of typed view references. Either inflate
 * overload builds the view tree and hands its root to bind. bind looks up each required child by
 * ID, casts it, and passes the kept ones to the constructor. Lookups run in a fixed order and stop
 * at the first absent view, so a binding returned by bind never holds a null view.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class DMessageBotomSheetBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts whatever view it receives to
   * ConstraintLayout, so a layout with another root type fails with ClassCastException.
   */
  public final ConstraintLayout rootView;

  public final AppCompatButton actionButton;

  public final AppCompatTextView messageBody;

  public final AppCompatImageView messageIcon;

  public final AppCompatTextView messageTitle;

  public final AppCompatButton secondaryButton;

  /**
   * Stores the references exactly as given without checking them; only bind guarantees they are
   * present and of the right type.
   */
  public DMessageBotomSheetBinding(ConstraintLayout rootView,
      AppCompatButton actionButton, AppCompatTextView messageBody,
      AppCompatImageView messageIcon, AppCompatTextView messageTitle,
      AppCompatButton secondaryButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.messageBody = messageBody;
    this.messageIcon = messageIcon;
    this.messageTitle = messageTitle;
    this.secondaryButton = secondaryButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DMessageBotomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so parent still supplies layout parameters, then attaches
   * through addView only when asked; parent must be non-null whenever attachToParent is true.
   */
  public static DMessageBotomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.d_message_botom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DMessageBotomSheetBinding bind(View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so leaving this block early keeps the
    // first missing one; a layout lacking messageIcon exits here with id equal to
    // R.id.messageIcon.
    missingId: {
      id = R.id.actionButton;
      AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // headerView is not stored in a field, yet a layout without it still fails binding like any
      // other required view.
      id = R.id.headerView;
      FrameLayout headerView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.messageBody;
      AppCompatTextView messageBody = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageBody == null) {
        break missingId;
      }

      id = R.id.messageIcon;
      AppCompatImageView messageIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.messageTitle;
      AppCompatTextView messageTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      AppCompatButton secondaryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      return new DMessageBotomSheetBinding((ConstraintLayout) rootView, actionButton, messageBody,
          messageIcon, messageTitle, secondaryButton);
    }
    // getResourceName turns the numeric ID into a readable package:id/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
