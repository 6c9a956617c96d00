/*
 * Binds the catalog sort-options layout. inflate builds R.layout.catalog_sort_options_layout, and
 * bind checks in order that the options container, five sort-choice text views and a title text
 * view exist. Only the root LinearLayout is kept, so the checked views are not reachable through
 * this binding's fields.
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

public final class CatalogSortOptionsLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public CatalogSortOptionsLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogSortOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatalogSortOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the root is added to parent only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.catalog_sort_options_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogSortOptionsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with id set to its id; if textView_sortByNews is absent, the
    // message names it and the popularity, sales and title checks after it never run.
    missingId: {
      id = R.id.sortOptionsContainer;
      ConstraintLayout sortOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (sortOptionsContainer == null) {
        break missingId;
      }

      id = R.id.textView_sortByCheapest;
      TextView textViewSortByCheapest = ViewBindings.findChildViewById(rootView, id);
      if (textViewSortByCheapest == null) {
        break missingId;
      }

      id = R.id.textView_sortByDearest;
      TextView textViewSortByDearest = ViewBindings.findChildViewById(rootView, id);
      if (textViewSortByDearest == null) {
        break missingId;
      }

      id = R.id.textView_sortByNews;
      TextView textViewSortByNews = ViewBindings.findChildViewById(rootView, id);
      if (textViewSortByNews == null) {
        break missingId;
      }

      id = R.id.textView_sortByPopularity;
      TextView textViewSortByPopularity = ViewBindings.findChildViewById(rootView, id);
      if (textViewSortByPopularity == null) {
        break missingId;
      }

      id = R.id.textView_sortBySales;
      TextView textViewSortBySales = ViewBindings.findChildViewById(rootView, id);
      if (textViewSortBySales == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even though all
      // seven views were found.
      return new CatalogSortOptionsLayoutBinding((LinearLayout) rootView);
    }
    // getResourceName renders the failed id as package:type/entry so the message points at the
    // exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
