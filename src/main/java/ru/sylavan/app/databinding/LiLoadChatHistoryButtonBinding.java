/*
 * Wraps a layout whose root is a lone TextView: both inflate overloads create the view and pass it
 * to bind, which only rejects null and casts, so there are no child lookups that can fail.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ru.sylavan.app.R;

public final class LiLoadChatHistoryButtonBinding implements ViewBinding {
  public final TextView rootView;

  public LiLoadChatHistoryButtonBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static LiLoadChatHistoryButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LiLoadChatHistoryButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the TextView itself; adding to
    // parent happens next and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.li_load_chat_history_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LiLoadChatHistoryButtonBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LiLoadChatHistoryButtonBinding((TextView) rootView);
  }
}
