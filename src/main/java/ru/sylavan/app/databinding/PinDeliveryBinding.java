/*
 * Binds R.layout.pin_delivery, whose root is a FrameLayout holding the TextView with ID
 * deliveryPinTextView. bind casts the root, requires that one child and passes the root to the
 * constructor twice, as both rootView and frameLayout.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

public final class PinDeliveryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, since bind passes the same cast root for both.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView deliveryPinText;

  public PinDeliveryBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull TextView deliveryPinText) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.deliveryPinText = deliveryPinText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added by hand when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.pin_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinDeliveryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup. A root that is not a FrameLayout throws
      // ClassCastException before the child ID is checked.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.deliveryPinTextView;
      TextView deliveryPinText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryPinText == null) {
        break missingId;
      }

      return new PinDeliveryBinding((FrameLayout) rootView, frameLayout, deliveryPinText);
    }
    // Only reached after the single lookup fails, so id is always R.id.deliveryPinTextView here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
