/*
 * Wraps the horizontal category suggestion row, whose layout is a single TextView with no child
 * lookups, so rootView and textView refer to the same object. bind checks only that the given view
 * is non-null and is a TextView. There is no missing-id path.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class RowCategorySuggestionsHorizontalBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView textView;

  public RowCategorySuggestionsHorizontalBinding(@NonNull TextView rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCategorySuggestionsHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCategorySuggestionsHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_category_suggestions_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCategorySuggestionsHorizontalBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at runtime. Without this check a null view would pass
    // both casts and be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view that is not a TextView throws ClassCastException here.
    TextView textView = (TextView) rootView;

    return new RowCategorySuggestionsHorizontalBinding((TextView) rootView, textView);
  }
}
