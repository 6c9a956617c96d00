/*
 * Wraps the operation_history_filter_item layout, whose root is itself a Chip, so the binding
 * holds just that one view and needs no child lookups.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.chip.Chip;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class OperationHistoryFilterItemBinding implements ViewBinding {
  @NonNull
  public final Chip rootView;

  public OperationHistoryFilterItemBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static OperationHistoryFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperationHistoryFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding by hand keeps a single attach path;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.operation_history_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OperationHistoryFilterItemBinding bind(@NonNull View rootView) {
    // With no children to find, bind only rejects a null root and then casts it; a root of any
    // other type throws ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OperationHistoryFilterItemBinding((Chip) rootView);
  }
}
