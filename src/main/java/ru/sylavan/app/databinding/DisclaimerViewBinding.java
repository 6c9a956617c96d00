/*
 * Binds an inflated layout whose root is a LinearLayoutCompat and exposes that root twice, as
 * rootView and as compatRoot, together with an indicator view and a text view. bind requires two
 * child IDs and names the first missing one in a NullPointerException.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class DisclaimerViewBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final LinearLayoutCompat compatRoot;

  public final View indicatorView;

  public final TextView textView;

  public DisclaimerViewBinding(LinearLayoutCompat rootView, LinearLayoutCompat compatRoot,
      View indicatorView, TextView textView) {
    this.rootView = rootView;
    this.compatRoot = compatRoot;
    this.indicatorView = indicatorView;
    this.textView = textView;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static DisclaimerViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DisclaimerViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.disclaimer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DisclaimerViewBinding bind(View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type throws ClassCastException
      // before either child is checked.
      LinearLayoutCompat compatRoot = (LinearLayoutCompat) rootView;

      id = R.id.indicatorView;
      View indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.textView_text;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Both root parameters receive the same object, so rootView and compatRoot always refer to
      // one view.
      return new DisclaimerViewBinding(compatRoot, compatRoot, indicatorView,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
