/*
 * Validates li_filter_range, a ConstraintLayout holding a RangeSlider and two from/to input
 * groups, each a LinearLayout with an AppCompatEditText and an AppCompatTextView prefix. bind
 * demands all eight ids, checked in the order from group, slider, title, to group, and wraps just
 * the root. The found views are locals and are not stored, so code using the slider or edit texts
 * must locate them again from getRoot. The first absent id ends the checks and is the one named in
 * the exception.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.slider.RangeSlider;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class LiFilterRangeBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public LiFilterRangeBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LiFilterRangeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LiFilterRangeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_filter_range, parent, false);
    // Only reached with attachToParent true; a null parent here throws NullPointerException, so
    // callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LiFilterRangeBinding bind(View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.fromEditText;
      AppCompatEditText fromEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (fromEditText == null) {
        break missingId;
      }

      id = R.id.fromPrefix;
      AppCompatTextView fromPrefix = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (fromPrefix == null) {
        break missingId;
      }

      id = R.id.fromRoot;
      LinearLayout fromRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fromRoot == null) {
        break missingId;
      }

      id = R.id.rangeSeekBar;
      // RangeSlider is the Material Components multi-thumb slider; the cast fails if this id is on
      // another widget.
      RangeSlider rangeSeekBar = (RangeSlider) ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekBar == null) {
        break missingId;
      }

      id = R.id.rangeTitle;
      AppCompatTextView rangeTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (rangeTitle == null) {
        break missingId;
      }

      id = R.id.toEditText;
      AppCompatEditText toEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (toEditText == null) {
        break missingId;
      }

      id = R.id.toPrefix;
      AppCompatTextView toPrefix = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (toPrefix == null) {
        break missingId;
      }

      // toRoot is checked last, so a layout missing only it still runs all seven earlier lookups
      // before failing.
      id = R.id.toRoot;
      LinearLayout toRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (toRoot == null) {
        break missingId;
      }

      return new LiFilterRangeBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
