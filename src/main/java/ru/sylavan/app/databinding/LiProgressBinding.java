/*
 * Wraps the root FrameLayout of the progress item layout, which has no child views to bind, so
 * bind only checks the root for null and casts it.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class LiProgressBinding implements ViewBinding {
  public final FrameLayout rootView;

  public LiProgressBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LiProgressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LiProgressBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LiProgressBinding bind(View rootView) {
    // With no child lookups there is no resource id to report, so a null root fails with a
    // NullPointerException carrying the parameter name, and a root that is not a FrameLayout fails
    // the cast with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LiProgressBinding((FrameLayout) rootView);
  }
}
