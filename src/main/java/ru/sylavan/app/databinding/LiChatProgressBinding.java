/*
 * Wraps the li_chat_progress layout, whose FrameLayout root has no child views looked up, behind
 * the ViewBinding interface. Both inflate overloads pass their result to bind, which only rejects
 * null and casts.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class LiChatProgressBinding implements ViewBinding {
  public final FrameLayout rootView;

  public LiChatProgressBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LiChatProgressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LiChatProgressBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from the XML; attaching is
    // done by hand below, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.li_chat_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LiChatProgressBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LiChatProgressBinding((FrameLayout) rootView);
  }
}
