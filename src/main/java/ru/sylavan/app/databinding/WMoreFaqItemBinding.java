/*
 * Binds one FAQ item by finding its title TextView under a root; inflate places the item layout
 * into a parent and binds against that parent.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

/**
 * Keeps references to the layout's Views for quick and type-safe access.
 */
public final class WMoreFaqItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView titleView;

  /**
   * Parameters run titleView then rootView, the opposite of the field order, so callers must pass
   * them in exactly this order.
   */
  public WMoreFaqItemBinding(@NonNull TextView titleView,
      @NonNull View rootView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WMoreFaqItemBinding bind(@NonNull View rootView) {
    // The int id is recorded before the lookup, and its name is resolved only after a miss, so
    // getResourceName runs just on the failure path.
    int id;
    missingId: {
      id = R.id.moreFaqItemTitle;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new WMoreFaqItemBinding((TextView) titleView, rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WMoreFaqItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.w_more_faq_item, parent);
    return bind(parent);
  }
}
