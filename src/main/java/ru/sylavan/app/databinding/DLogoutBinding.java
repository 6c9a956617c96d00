/*
 * Binds the d_logout layout: a ConstraintLayout root with a cancel button and frames, icons and
 * texts for logging out from all and from this. It also has a logo, title, description, header and
 * three dividers. bind checks fourteen ids in a fixed order and throws naming the first missing
 * one. The root and the three dividers are stored; the rest must exist but are not exposed.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class DLogoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view found by id vDivider1; the field names drop the v prefix of the ids.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  public DLogoutBinding(@NonNull ConstraintLayout rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DLogoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent gives layout params only; attaching is the explicit addView below, which needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.d_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DLogoutBinding bind(@NonNull View rootView) {
    int id;
    // Fourteen lookups share one error path: id is updated before each search, so a break leaves
    // it naming the view found missing. For example, it names vDivider2 when the first twelve are
    // present and that one is not.
    missingId: {
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.fLogoutFromAll;
      // Assigned as a FrameLayout, so another view class under fLogoutFromAll would throw
      // ClassCastException here.
      FrameLayout fLogoutFromAll = ViewBindings.findChildViewById(rootView, id);
      if (fLogoutFromAll == null) {
        break missingId;
      }

      id = R.id.fLogoutFromThis;
      FrameLayout fLogoutFromThis = ViewBindings.findChildViewById(rootView, id);
      if (fLogoutFromThis == null) {
        break missingId;
      }

      id = R.id.headerView;
      FrameLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivLogoutFromAllIcon;
      ImageView ivLogoutFromAllIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoutFromAllIcon == null) {
        break missingId;
      }

      id = R.id.ivLogoutFromThisIcon;
      ImageView ivLogoutFromThisIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoutFromThisIcon == null) {
        break missingId;
      }

      id = R.id.messageDescription;
      TextView messageDescription = ViewBindings.findChildViewById(rootView, id);
      if (messageDescription == null) {
        break missingId;
      }

      id = R.id.messageTitle;
      AppCompatTextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.tvLogoutFromAll;
      TextView tvLogoutFromAll = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoutFromAll == null) {
        break missingId;
      }

      id = R.id.tvLogoutFromThis;
      TextView tvLogoutFromThis = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoutFromThis == null) {
        break missingId;
      }

      id = R.id.vDivider1;
      View vDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider1 == null) {
        break missingId;
      }

      id = R.id.vDivider2;
      View vDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider2 == null) {
        break missingId;
      }

      id = R.id.vDivider3;
      View vDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider3 == null) {
        break missingId;
      }

      // The argument order maps vDivider1, vDivider2 and vDivider3 to divider1, divider2 and
      // divider3; swapping them here would swap the public fields without any error.
      return new DLogoutBinding((ConstraintLayout) rootView, vDivider1, vDivider2, vDivider3);
    }
    // The message reports the resource entry name of the missing id rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
