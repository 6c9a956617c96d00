/*
 * Binds R.layout.row_brand_suggestion and exposes its root ConstraintLayout and its title as an
 * AppCompatTextView. inflate inflates detached and calls bind. bind requires an AppCompatImageView
 * with ID itemEndIcon and an AppCompatTextView with ID itemTitle, and it throws
 * NullPointerException naming the first missing ID.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

public final class RowBrandSuggestionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view with ID itemTitle. The field name and the layout ID differ.
   */
  @NonNull
  public final AppCompatTextView titleText;

  public RowBrandSuggestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBrandSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBrandSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand only when attachToParent is true, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.row_brand_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBrandSuggestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before either child ID is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.itemEndIcon;
      // itemEndIcon must exist and be an AppCompatImageView for bind to succeed, but it is not
      // passed to the constructor.
      AppCompatImageView itemEndIcon =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemEndIcon == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      AppCompatTextView itemTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The view found under itemTitle becomes the titleText field.
      return new RowBrandSuggestionBinding(clRoot, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
