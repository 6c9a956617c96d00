/*
 * Validates li_filter_checkbox, a ConstraintLayout with a checkbox, a counter and a
 * title-with-count text, and wraps only the root. The three lookups in bind serve as presence and
 * type checks: a missing id throws a NullPointerException naming it, and a wrong widget type
 * throws ClassCastException. Callers reach the children through getRoot.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class LiFilterCheckboxBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public LiFilterCheckboxBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LiFilterCheckboxBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LiFilterCheckboxBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_filter_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LiFilterCheckboxBinding bind(View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Checks run checkbox, counter, tvTitleWithCount; if the first two were both missing, only
    // checkbox would appear in the message.
    missingId: {
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.tvTitleWithCount;
      TextView tvTitleWithCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWithCount == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the child views found above are not passed on.
      return new LiFilterCheckboxBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
