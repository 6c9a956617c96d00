/*
 * Inflates or wraps the li_operation layout, a LinearLayout root holding a date TextView and a
 * RecyclerView, and exposes both children as fields. bind checks the two children in order and
 * throws a NullPointerException with the resource name of the first missing one, so a returned
 * binding always holds both views.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class LiOperationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final RecyclerView orderHistoryRecyclerView;

  public LiOperationBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTextView,
      @NonNull RecyclerView orderHistoryRecyclerView) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.orderHistoryRecyclerView = orderHistoryRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; with attachToParent true a null parent fails at
    // the addView call.
    View root = inflater.inflate(R.layout.li_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiOperationBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      // The root cast comes after the date lookup, so a missing dateTextView is reported before a
      // root of the wrong type could raise ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.orderHistoryRecyclerView;
      RecyclerView orderHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryRecyclerView == null) {
        break missingId;
      }

      return new LiOperationBinding(rootLayout, dateTextView,
          orderHistoryRecyclerView);
    }
    // Reached only through a break, when id holds R.id.dateTextView or
    // R.id.orderHistoryRecyclerView, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
