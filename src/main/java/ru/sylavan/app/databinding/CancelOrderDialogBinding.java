/*
 * Inflates or wraps the cancel-order dialog layout and checks that it holds both call and chat
 * buttons, a guideline, and title and description texts. The inflate overloads build
 * R.layout.cancel_order_dialog and pass its root to bind. Only the root ConstraintLayout is
 * stored; the five child views are looked up just to fail fast when one is absent.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class CancelOrderDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public CancelOrderDialogBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelOrderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelOrderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view; it is added below only on request, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.cancel_order_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelOrderDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first, so breaking out leaves id on the first view not found; with
    // both buttons present but no guideline, id is R.id.guideline.
    missingId: {
      id = R.id.bttnCall;
      MaterialButton bttnCall = ViewBindings.findChildViewById(rootView, id);
      if (bttnCall == null) {
        break missingId;
      }

      id = R.id.bttnChat;
      MaterialButton bttnChat = ViewBindings.findChildViewById(rootView, id);
      if (bttnChat == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tvCancelOrderDescription;
      TextView tvCancelOrderDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOrderDescription == null) {
        break missingId;
      }

      id = R.id.tvCancelOrderTitle;
      TextView tvCancelOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOrderTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new CancelOrderDialogBinding((ConstraintLayout) rootView);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
