/*
 * Binds the d_list_rename_bottom_sheet layout: a ConstraintLayout root with a close icon, an
 * empty-name error text, a header, an action button, a name edit text, a loading view and a window
 * title. bind requires all seven, checked in that order, and throws naming the first absent one.
 * Only the root and the header view are kept as fields.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.StandardLoadingView;

import androidx.viewbinding.ViewBinding;

public final class DListRenameBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, matching the untyped View lookup in bind.
   */
  @NonNull
  public final View headerView;

  public DListRenameBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull View headerView) {
    this.rootView = rootView;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DListRenameBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DListRenameBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached; attaching happens only through
    // addView, which needs parent non-null.
    View root = inflater.inflate(R.layout.d_list_rename_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DListRenameBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // id follows the current lookup so that any break reports the right view. For example, a
    // layout without loadingView passes the first five checks, and the message names loadingView.
    missingId: {
      id = R.id.closeIcon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.emptyNameError;
      AppCompatTextView emptyNameError = ViewBindings.findChildViewById(rootView, id);
      if (emptyNameError == null) {
        break missingId;
      }

      id = R.id.headerView;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.listActionButton;
      AppCompatButton listActionButton = ViewBindings.findChildViewById(rootView, id);
      if (listActionButton == null) {
        break missingId;
      }

      id = R.id.listNameEditText;
      AppCompatEditText listNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (listNameEditText == null) {
        break missingId;
      }

      id = R.id.loadingView;
      StandardLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root itself, cast to ConstraintLayout; it goes to the constructor as rootView, and no
      // separate container field exists.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.windowTitle;
      TextView windowTitle = ViewBindings.findChildViewById(rootView, id);
      if (windowTitle == null) {
        break missingId;
      }

      // Built from the cast root and the header only; the other views found are not kept.
      return new DListRenameBottomSheetBinding(container, headerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
