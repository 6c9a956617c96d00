/*
 * Wraps the ac_app layout, whose root is a CoordinatorLayout, in an object that exposes that root
 * twice: as rootView, which getRoot returns, and as root. inflate builds the view tree and hands
 * it to bind. bind succeeds only if a child with id rootFullscreenErrorView exists, and it checks
 * that child without keeping it as a field.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.InfoView;

public final class AcAppBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout root;

  /**
   * When the binding is created through bind, both arguments are the same CoordinatorLayout.
   */
  public AcAppBinding(@NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent false, the inflater uses parent only for layout parameters. addView
    // below does the attaching, so the binding wraps the inflated root in both cases.
    View root = inflater.inflate(R.layout.ac_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcAppBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rootFullscreenErrorView;
      InfoView rootFullscreenErrorView = (InfoView) ViewBindings.findChildViewById(rootView, R.id.rootFullscreenErrorView);
      if (rootFullscreenErrorView == null) {
        break missingId;
      }

      return new AcAppBinding((CoordinatorLayout) rootView, (CoordinatorLayout) rootView);
    }
    // This line is reached only through the break above, so id is R.id.rootFullscreenErrorView and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
