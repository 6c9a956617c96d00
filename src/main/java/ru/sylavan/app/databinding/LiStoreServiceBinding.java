/*
 * Wraps the li_store_service layout, whose root is a MaterialCardView, behind the ViewBinding
 * interface. Either inflate overload creates the view tree and hands it to bind. bind checks that
 * serviceIcon and serviceName exist under the root, then casts the root and builds the binding.
 * Only the root is kept as a field, so callers look up those two children themselves.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.sylavan.app.R;

public final class LiStoreServiceBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  public LiStoreServiceBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiStoreServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiStoreServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflated root takes layout params from
    // it without being added. Adding happens below only when asked, and then parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.li_store_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiStoreServiceBinding bind(@NonNull View rootView) {
    // Required children are checked in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.serviceIcon;
      AppCompatImageView serviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (serviceIcon == null) {
        break missingId;
      }

      id = R.id.serviceName;
      AppCompatTextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws ClassCastException if the root is
      // not a MaterialCardView.
      return new LiStoreServiceBinding((MaterialCardView) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
