/*
 * Binds the shopping-list action bottom sheet to typed views. inflate builds the tree from its
 * layout resource and delegates to bind. bind looks up eight required children in a fixed order,
 * casting each one. It throws a NullPointerException naming the first missing ID, otherwise it
 * builds the binding with the ConstraintLayout root. All eight looked-up views are kept as fields,
 * so a binding from bind exposes every one of them as non-null.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.StandardLoadingView;

import androidx.viewbinding.ViewBinding;

public final class DShoppingListActionBottomSheetBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatButton actionButton;

  public final AppCompatImageView actionIcon;

  /**
   * The cancel control is a text view, not a button, so click handling is attached to an
   * AppCompatTextView.
   */
  public final AppCompatTextView cancelButton;

  /**
   * Held as a plain View; no type is enforced for the header.
   */
  public final View headerView;

  public final AppCompatTextView listActionDesc;

  public final AppCompatTextView listActionTitle;

  /**
   * Typed as StandardLoadingView, so bind fails with ClassCastException if the layout puts a
   * different class at this ID.
   */
  public final StandardLoadingView loadingView;

  /**
   * CoordinatorLayout inside the sheet, required by bind like the other children.
   */
  public final CoordinatorLayout snackView;

  /**
   * Assigns all nine references unchecked; only bind guarantees none are null.
   */
  public DShoppingListActionBottomSheetBinding(ConstraintLayout rootView,
      AppCompatButton actionButton, AppCompatImageView actionIcon,
      AppCompatTextView cancelButton, View headerView,
      AppCompatTextView listActionDesc, AppCompatTextView listActionTitle,
      StandardLoadingView loadingView, CoordinatorLayout snackView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionIcon = actionIcon;
    this.cancelButton = cancelButton;
    this.headerView = headerView;
    this.listActionDesc = listActionDesc;
    this.listActionTitle = listActionTitle;
    this.loadingView = loadingView;
    this.snackView = snackView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DShoppingListActionBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so parent still supplies layout parameters, then uses addView only
   * when attachToParent is true, which requires a non-null parent.
   */
  public static DShoppingListActionBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.d_shopping_list_action_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DShoppingListActionBottomSheetBinding bind(View rootView) {
    int id;
    // Before each lookup id is set to that lookup's ID, which lets the shared exit path report the
    // first missing view.
    missingId: {
      id = R.id.actionButton;
      AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.actionIcon;
      AppCompatImageView actionIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      AppCompatTextView cancelButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.headerView;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.listActionDesc;
      AppCompatTextView listActionDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (listActionDesc == null) {
        break missingId;
      }

      id = R.id.listActionTitle;
      AppCompatTextView listActionTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (listActionTitle == null) {
        break missingId;
      }

      id = R.id.loadingView;
      StandardLoadingView loadingView = (StandardLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root is cast between the loadingView and snackView steps, so a root of the wrong type
      // throws ClassCastException before snackView is ever checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.snackView;
      CoordinatorLayout snackView = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (snackView == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; root and rootView are the same
      // object.
      return new DShoppingListActionBottomSheetBinding(root, actionButton,
          actionIcon, cancelButton, headerView, listActionDesc, listActionTitle, loadingView,
          snackView);
    }
    // Resolves the last attempted ID to its package:id/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
