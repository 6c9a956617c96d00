/*
 * Checks that the fr_replacements layout has its required children and wraps only the
 * CoordinatorLayout root. bind looks up five ids in order and discards each view once found, so
 * the binding offers nothing beyond getRoot.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

/**
 * Has no view fields besides the root, so callers must look up any child themselves.
 */
public final class FrReplacementsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  public FrReplacementsBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrReplacementsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrReplacementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fr_replacements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrReplacementsBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // The root cast sits between lookups. A non-CoordinatorLayout root that has constraintLayout
      // throws ClassCastException here, before frameLayout3 is checked; if constraintLayout is
      // absent, the missing-view error comes first.
      CoordinatorLayout rootView2 = (CoordinatorLayout) rootView;
      id = R.id.frameLayout3;
      FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout3 == null) {
        break missingId;
      }

      id = R.id.headerView;
      // headerView must be a FrameLayout; a view of another type under this id throws
      // ClassCastException.
      FrameLayout headerView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.replacementsRecyclerView;
      RecyclerView replacementsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (replacementsRecyclerView == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      // rootView2 is the same object as rootView, already cast above.
      return new FrReplacementsBinding(rootView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
