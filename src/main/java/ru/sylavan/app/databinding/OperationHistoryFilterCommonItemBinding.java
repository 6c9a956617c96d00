/*
 * Ties the operation_history_filter_common_item layout to typed fields: a LinearLayoutCompat root
 * holding a RecyclerView and a title TextView. Both inflate overloads funnel into bind. bind looks
 * up each required child by ID, stops at the first one that is missing, and builds the immutable
 * holder only after both are found, so every instance has all three fields set.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class OperationHistoryFilterCommonItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView filterRecyclerView;

  @NonNull
  public final TextView filterTitle;

  public OperationHistoryFilterCommonItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView filterRecyclerView, @NonNull TextView filterTitle) {
    this.rootView = rootView;
    this.filterRecyclerView = filterRecyclerView;
    this.filterTitle = filterTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static OperationHistoryFilterCommonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperationHistoryFilterCommonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; attaching happens separately
    // below, and with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.operation_history_filter_common_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OperationHistoryFilterCommonItemBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress, so a break leaves it on the first missing view; with the
    // list present but no title, for example, the exception names filterTitle.
    missingId: {
      id = R.id.filterRecyclerView;
      RecyclerView filterRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (filterRecyclerView == null) {
        break missingId;
      }

      id = R.id.filterTitle;
      TextView filterTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      return new OperationHistoryFilterCommonItemBinding((LinearLayoutCompat) rootView,
          filterRecyclerView, filterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
