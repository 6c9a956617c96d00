/*
 * Binds the li_add_card layout, a LinearLayout root that must hold a divider, an info text and a
 * StandardItemView. inflate creates the tree and calls bind, which checks the three ids in order
 * and throws on the first one missing. Only the divider is kept next to the root.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.StandardItemView;

import androidx.viewbinding.ViewBinding;

public final class LiAddCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View bottomDivider;

  /**
   * The divider comes first and the root second, which is the reverse of the field order. bind
   * passes them in this order.
   */
  public LiAddCardBinding(@NonNull View bottomDivider, @NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent with attaching off, then adds the root itself when attachToParent is
   * true. That case requires a non-null parent.
   */
  @NonNull
  public static LiAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_add_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiAddCardBinding bind(@NonNull View rootView) {
    // On a missing view, id names it in the exception below.
    int id;
    missingId: {
      // Checked first. With the divider and addCardItem both absent, the exception names
      // addCardBottomDivider.
      id = R.id.addCardBottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // addCardInfo and addCardItem must exist for bind to return, but neither is passed to the
      // constructor.
      id = R.id.addCardInfo;
      TextView addCardInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addCardInfo == null) {
        break missingId;
      }

      id = R.id.addCardItem;
      StandardItemView addCardItem = (StandardItemView) ViewBindings.findChildViewById(rootView, id);
      if (addCardItem == null) {
        break missingId;
      }

      // The LinearLayout cast happens after all lookups pass.
      return new LiAddCardBinding(bottomDivider, (LinearLayout) rootView);
    }
    // Names whichever of the three ids failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
