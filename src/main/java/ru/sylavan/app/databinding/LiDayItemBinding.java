/*
 * Binds li_day_item, a FrameLayout with two background views and a day label, and stores all three
 * children for the caller. bind looks them up in field order and builds the binding only after all
 * three resolve; the first absent one aborts with its resource name.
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

public final class LiDayItemBinding implements ViewBinding {
  public final FrameLayout rootView;

  /**
   * Held as a plain View with no cast, so any widget type under the dayBgView id is accepted.
   */
  public final View dayBgView;

  public final View dayEdgeBgView;

  public final AppCompatTextView dayText;

  public LiDayItemBinding(FrameLayout rootView, View dayBgView,
      View dayEdgeBgView, AppCompatTextView dayText) {
    this.rootView = rootView;
    this.dayBgView = dayBgView;
    this.dayEdgeBgView = dayEdgeBgView;
    this.dayText = dayText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LiDayItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LiDayItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_day_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LiDayItemBinding bind(View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.dayBgView;
      View dayBgView = ViewBindings.findChildViewById(rootView, id);
      if (dayBgView == null) {
        break missingId;
      }

      id = R.id.dayEdgeBgView;
      View dayEdgeBgView = ViewBindings.findChildViewById(rootView, id);
      if (dayEdgeBgView == null) {
        break missingId;
      }

      id = R.id.dayText;
      // Unlike the two background views, this lookup casts, so the id must sit on an
      // AppCompatTextView or a subclass.
      AppCompatTextView dayText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      // The root cast is the last step; a non-FrameLayout root passes every child check and then
      // fails with ClassCastException.
      return new LiDayItemBinding((FrameLayout) rootView, dayBgView, dayEdgeBgView, dayText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
