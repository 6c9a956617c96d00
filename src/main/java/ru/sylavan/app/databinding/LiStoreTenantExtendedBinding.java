/*
 * Binds the li_store_tenant_extended layout, rooted in a ConstraintLayout, for use as a
 * ViewBinding. The inflate overloads create the tree and call bind. bind requires the same six
 * children as LiStoreTenantBinding, plus tenantSchedule and tenantStatus, an AvailabilityView.
 * Only the root is kept, so callers reach every child through it.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.AvailabilityView;

public final class LiStoreTenantExtendedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LiStoreTenantExtendedBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiStoreTenantExtendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiStoreTenantExtendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; the root is added to it below when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.li_store_tenant_extended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiStoreTenantExtendedBinding bind(@NonNull View rootView) {
    // Required children are checked in turn; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before every lookup, so after a break it names the child that was absent.
    // With eight checks, a layout lacking only tenantStatus passes seven lookups and the message
    // ends with tenantStatus.
    missingId: {
      id = R.id.imageContainer;
      ConstraintLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.placeholderImage;
      AppCompatImageView placeholderImage = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImage == null) {
        break missingId;
      }

      id = R.id.tenantCategory;
      AppCompatTextView tenantCategory = ViewBindings.findChildViewById(rootView, id);
      if (tenantCategory == null) {
        break missingId;
      }

      id = R.id.tenantImage;
      AppCompatImageView tenantImage = ViewBindings.findChildViewById(rootView, id);
      if (tenantImage == null) {
        break missingId;
      }

      id = R.id.tenantImageRoot;
      FrameLayout tenantImageRoot = ViewBindings.findChildViewById(rootView, id);
      if (tenantImageRoot == null) {
        break missingId;
      }

      id = R.id.tenantName;
      AppCompatTextView tenantName = ViewBindings.findChildViewById(rootView, id);
      if (tenantName == null) {
        break missingId;
      }

      id = R.id.tenantSchedule;
      AppCompatTextView tenantSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tenantSchedule == null) {
        break missingId;
      }

      id = R.id.tenantStatus;
      // findChildViewById returns the view cast to the declared AvailabilityView. A view of
      // another class under this ID fails the assignment with ClassCastException instead of
      // yielding null.
      AvailabilityView tenantStatus = ViewBindings.findChildViewById(rootView, id);
      if (tenantStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LiStoreTenantExtendedBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
