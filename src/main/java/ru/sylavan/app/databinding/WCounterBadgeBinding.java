/*
 * Binds the w_counter_badge layout by inflating it straight into a required parent. That parent
 * becomes the binding's root, and the badge text is looked up beneath it.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class WCounterBadgeBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public WCounterBadgeBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WCounterBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time. The parent is needed both as the inflate
    // target and as the root passed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, so no separate addView follows, and
    // parent, not the layout's own top view, is handed to bind.
    inflater.inflate(R.layout.w_counter_badge, parent);
    return bind(parent);
  }

  @NonNull
  public static WCounterBadgeBinding bind(@NonNull View rootView) {
    // Fails with the resource name of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.counterBadge;
      TextView counterBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (counterBadge == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View containing the counterBadge text is
      // accepted.
      return new WCounterBadgeBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
