/*
 * Inflates fr_filters_base and binds its root ConstraintLayout, an InfoView and a Button. bind
 * also requires a FrameLayout under filterContainer but does not keep it. Any absent id among the
 * three stops binding with a NullPointerException naming it.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.InfoView;

import androidx.viewbinding.ViewBinding;

public final class FrFiltersBaseBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final InfoView infoView;

  public final Button filterButton;

  public FrFiltersBaseBinding(ConstraintLayout rootView, InfoView infoView, Button filterButton) {
    this.rootView = rootView;
    this.infoView = infoView;
    this.filterButton = filterButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FrFiltersBaseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params while inflating. Attaching happens through addView when
   * attachToParent is true, and then parent must be non-null.
   */
  public static FrFiltersBaseBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fr_filters_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FrFiltersBaseBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported below.
    int id;
    missingId: {
      // filterContainer is checked first, so when it is absent it is the id reported, whatever the
      // state of infoView and filterButton.
      id = R.id.filterContainer;
      FrameLayout filterContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.infoView;
      InfoView infoView = (InfoView) ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.filterButton;
      Button filterButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      // The root cast happens last; a root that is not a ConstraintLayout throws
      // ClassCastException only once all three children exist.
      return new FrFiltersBaseBinding((ConstraintLayout) rootView, infoView, filterButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
