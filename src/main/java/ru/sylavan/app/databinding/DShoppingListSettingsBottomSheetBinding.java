/*
 * Builds a typed holder for an inflated layout whose root is a ConstraintLayout, and exposes the
 * root plus the divider and header views. inflate creates the view tree from the layout resource
 * and passes it to bind. bind looks up thirteen required child IDs in a fixed order and stops at
 * the first one that is absent. The ID of the current lookup is kept in one shared local, so the
 * failure message can name the exact view that was missing.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.StandardLoadingView;

import androidx.viewbinding.ViewBinding;

public final class DShoppingListSettingsBottomSheetBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View divider;

  public final View headerView;

  public DShoppingListSettingsBottomSheetBinding(ConstraintLayout rootView, View divider,
      View headerView) {
    this.rootView = rootView;
    this.divider = divider;
    this.headerView = headerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This form has no parent, so the view gets no layout params from a container and is never
   * attached; the caller must add getRoot() itself.
   */
  public static DShoppingListSettingsBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DShoppingListSettingsBottomSheetBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it uses parent only to build layout params and
    // attaching happens once, below. A true attachToParent with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.d_shopping_list_settings_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DShoppingListSettingsBottomSheetBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.addUserToList;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // nothing matches; a match of another type makes the cast throw ClassCastException.
      AppCompatTextView addUserToList = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (addUserToList == null) {
        break missingId;
      }

      id = R.id.deleteList;
      AppCompatTextView deleteList = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (deleteList == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.editListIcon;
      AppCompatImageView editListIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (editListIcon == null) {
        break missingId;
      }

      id = R.id.headerView;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.lastChangeDate;
      TextView lastChangeDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lastChangeDate == null) {
        break missingId;
      }

      id = R.id.leaveAndCopy;
      AppCompatTextView leaveAndCopy = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (leaveAndCopy == null) {
        break missingId;
      }

      id = R.id.loadingView;
      StandardLoadingView loadingView = (StandardLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.multiUsersIcon;
      AppCompatImageView multiUsersIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (multiUsersIcon == null) {
        break missingId;
      }

      // The root is cast here, after nine lookups have passed, so a wrong root type surfaces only
      // once those children are found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.shareAsText;
      AppCompatTextView shareAsText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (shareAsText == null) {
        break missingId;
      }

      id = R.id.shoppingListTitle;
      TextView shoppingListTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shoppingListTitle == null) {
        break missingId;
      }

      id = R.id.snackView;
      CoordinatorLayout snackView = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (snackView == null) {
        break missingId;
      }

      id = R.id.totalMembers;
      TextView totalMembers = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalMembers == null) {
        break missingId;
      }

      // Only the root, divider and header are kept; the other eleven lookups act purely as
      // presence checks that make bind throw if the layout lacks them.
      return new DShoppingListSettingsBottomSheetBinding(rootLayout, divider,
          headerView);
    }
    // This is reached only by a break. For example, if deleteList is absent, id still equals
    // R.id.deleteList, so that ID's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
