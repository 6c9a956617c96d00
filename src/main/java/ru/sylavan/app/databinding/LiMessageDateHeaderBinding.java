/*
 * Wraps a layout made of one TextView root with no children to check, so bind only rejects null
 * and casts.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ru.sylavan.app.R;

public final class LiMessageDateHeaderBinding implements ViewBinding {
  public final TextView rootView;

  public LiMessageDateHeaderBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static LiMessageDateHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LiMessageDateHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is called with attach set to false, and the view is added only on request, so
    // bind always gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.li_message_date_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LiMessageDateHeaderBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LiMessageDateHeaderBinding((TextView) rootView);
  }
}
