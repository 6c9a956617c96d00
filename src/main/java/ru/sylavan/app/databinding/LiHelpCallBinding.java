/*
 * Wraps li_help_call, a layout whose root is a LinearLayout and whose children are not looked up;
 * bind only rejects null and casts.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class LiHelpCallBinding implements ViewBinding {
  public final LinearLayout rootView;

  public LiHelpCallBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LiHelpCallBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent for layout params but adds the root to parent only when asked.
   */
  public static LiHelpCallBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_help_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LiHelpCallBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException.
    return new LiHelpCallBinding((LinearLayout) rootView);
  }
}
