/*
 * Inflates and validates the gender-selection layout and keeps only its LinearLayout root. bind
 * checks eight child IDs in order, covering the three option containers, their check icons, the
 * header and the title. It throws a NullPointerException naming the first missing one, so the rows
 * must be reached through getRoot.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class DSelectGenderBinding implements ViewBinding {
  /**
   * The sole stored reference; the option rows and check icons are validated in bind and then
   * discarded.
   */
  public final LinearLayout rootView;

  public DSelectGenderBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DSelectGenderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater keeps parent's layout parameters without attaching, and addView
   * attaches only when asked; with attachToParent true, parent must be non-null.
   */
  public static DSelectGenderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.d_select_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DSelectGenderBinding bind(View rootView) {
    int id;
    // Each lookup first records its ID in id, so breaking out reports exactly the first absent
    // view, for example R.id.cl_male when both it and cl_not_selected are missing.
    missingId: {
      id = R.id.cl_female;
      ConstraintLayout clFemale = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clFemale == null) {
        break missingId;
      }

      id = R.id.cl_male;
      ConstraintLayout clMale = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMale == null) {
        break missingId;
      }

      id = R.id.cl_not_selected;
      ConstraintLayout clNotSelected = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clNotSelected == null) {
        break missingId;
      }

      id = R.id.headerView;
      FrameLayout headerView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.iv_female_check;
      ImageView ivFemaleCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFemaleCheck == null) {
        break missingId;
      }

      id = R.id.iv_male_check;
      ImageView ivMaleCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMaleCheck == null) {
        break missingId;
      }

      id = R.id.iv_not_selected_check;
      ImageView ivNotSelectedCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNotSelectedCheck == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast runs after every check passes, so a non-LinearLayout root surfaces as
      // ClassCastException only for layouts that contain all eight IDs.
      return new DSelectGenderBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
