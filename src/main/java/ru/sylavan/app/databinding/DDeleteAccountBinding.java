/*
 * Checks that the d_delete_account layout is complete and wraps its LinearLayoutCompat root. bind
 * requires eight views in this order: delete button container, header, end icon, logo,
 * description, message title, title text and value text. It throws on the first absent one. No
 * inner view is kept, so the binding only gives access to the root via getRoot.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class DDeleteAccountBinding implements ViewBinding {
  /**
   * This is the only state held; bind keeps none of the views it finds after each null check.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  public DDeleteAccountBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true it must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.d_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DDeleteAccountBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the code after this block reports the exact view
    // that failed. For example, if only valueTextView is missing, the seven earlier checks pass
    // and the message names valueTextView.
    missingId: {
      id = R.id.delete_account_button;
      // The delete_account_button view is taken as a ConstraintLayout, so the layout must declare
      // that class under this id, or the assignment throws ClassCastException.
      ConstraintLayout deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButton == null) {
        break missingId;
      }

      id = R.id.headerView;
      FrameLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.itemEndIcon;
      AppCompatImageView itemEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemEndIcon == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.message_description;
      AppCompatTextView messageDescription = ViewBindings.findChildViewById(rootView, id);
      if (messageDescription == null) {
        break missingId;
      }

      id = R.id.messageTitle;
      AppCompatTextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      AppCompatTextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is given a root that is not a
      // LinearLayoutCompat.
      return new DDeleteAccountBinding((LinearLayoutCompat) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
