/*
 * Binds the operation_history_filter_period_item layout: a LinearLayout root with a
 * ConstraintLayout container, title and subtitle TextViews, and two plain View lines. inflate
 * builds the view tree and hands it to bind. bind resolves the five children in a fixed order and
 * constructs the holder only when all five are found. Callers then read the public final fields
 * directly.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class OperationHistoryFilterPeriodItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout periodContainer;

  @NonNull
  public final TextView periodSubtitle;

  @NonNull
  public final TextView periodTitle;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  public OperationHistoryFilterPeriodItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout periodContainer, @NonNull TextView periodSubtitle,
      @NonNull TextView periodTitle, @NonNull View line1, @NonNull View line2) {
    this.rootView = rootView;
    this.periodContainer = periodContainer;
    this.periodSubtitle = periodSubtitle;
    this.periodTitle = periodTitle;
    this.line1 = line1;
    this.line2 = line2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OperationHistoryFilterPeriodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperationHistoryFilterPeriodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets the root take the parent's layout params; the
    // explicit addView that follows is the only attach, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.operation_history_filter_period_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OperationHistoryFilterPeriodItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names drop the filter prefix of their IDs: filterPeriodContainer fills
      // periodContainer, and the title and subtitle follow the same pattern.
      id = R.id.filterPeriodContainer;
      ConstraintLayout periodContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (periodContainer == null) {
        break missingId;
      }

      id = R.id.filterPeriodSubtitle;
      TextView periodSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (periodSubtitle == null) {
        break missingId;
      }

      id = R.id.filterPeriodTitle;
      TextView periodTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (periodTitle == null) {
        break missingId;
      }

      id = R.id.line1;
      // The line views are read as plain View, so any widget under these IDs passes; the typed
      // lookups above throw ClassCastException on a type mismatch.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      return new OperationHistoryFilterPeriodItemBinding((LinearLayout) rootView, periodContainer,
          periodSubtitle, periodTitle, line1, line2);
    }
    // Reached only through a break, with id still set to the failed lookup; getResourceName turns
    // it into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
