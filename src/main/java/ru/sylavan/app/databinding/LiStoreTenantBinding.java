/*
 * Binds the li_store_tenant layout, rooted in a LinearLayout, to the ViewBinding interface. The
 * inflate overloads build the tree and pass it to bind, which looks up six child IDs in a fixed
 * order and fails on the first one absent. None of the children it finds is stored, so the binding
 * exposes only its root.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

public final class LiStoreTenantBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LiStoreTenantBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiStoreTenantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiStoreTenantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params. The root is added by hand
    // below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.li_store_tenant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiStoreTenantBinding bind(@NonNull View rootView) {
    // Required children are checked in turn; the first missing one is reported by its resource name.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id still
    // holding the ID that failed. For example, if tenantImage is absent, imageContainer,
    // placeholderImage and tenantCategory have already passed, and the message names tenantImage.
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

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new LiStoreTenantBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
