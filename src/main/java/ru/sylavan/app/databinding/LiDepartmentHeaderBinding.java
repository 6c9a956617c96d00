/*
 * Wraps li_department_header, a FrameLayout root with one AppCompatTextView under id text, exposed
 * as the field text. Both inflate overloads delegate to bind, which throws a NullPointerException
 * with the resource name when that view is missing.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class LiDepartmentHeaderBinding implements ViewBinding {
  public final FrameLayout rootView;

  /**
   * Never null in a binding created through bind.
   */
  public final AppCompatTextView text;

  public LiDepartmentHeaderBinding(FrameLayout rootView,
      AppCompatTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LiDepartmentHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LiDepartmentHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the inflater returns the root
    // itself, which is then added to parent explicitly.
    View root = inflater.inflate(R.layout.li_department_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LiDepartmentHeaderBinding bind(View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.text;
      AppCompatTextView text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new LiDepartmentHeaderBinding((FrameLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
