/*
 * Wraps li_disclaimer, whose root element is itself a DisclaimerView, so rootView and
 * disclaimerView refer to the same object.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.custom.view.DisclaimerView;

import androidx.viewbinding.ViewBinding;

public final class LiDisclaimerBinding implements ViewBinding {
  public final DisclaimerView rootView;

  public final DisclaimerView disclaimerView;

  public LiDisclaimerBinding(DisclaimerView rootView,
      DisclaimerView disclaimerView) {
    this.rootView = rootView;
    this.disclaimerView = disclaimerView;
  }

  @Override
  public DisclaimerView getRoot() {
    return rootView;
  }

  public static LiDisclaimerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LiDisclaimerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LiDisclaimerBinding bind(View rootView) {
    // No child lookup happens, so the only checks are this null test and the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here, before the binding is built.
    DisclaimerView disclaimerView = (DisclaimerView) rootView;

    return new LiDisclaimerBinding((DisclaimerView) rootView, disclaimerView);
  }
}
