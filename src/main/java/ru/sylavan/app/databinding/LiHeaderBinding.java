/*
 * Binds li_header, a FrameLayout with a divider View and an AppCompatTextView title, both kept as
 * fields. bind resolves divider first, then text, and builds the binding only when both exist.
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

public final class LiHeaderBinding implements ViewBinding {
  public final FrameLayout rootView;

  /**
   * Found under id divider; held as a plain View, so its type is not constrained.
   */
  public final View dividerView;

  /**
   * Found under the id text, not titleText.
   */
  public final AppCompatTextView titleText;

  public LiHeaderBinding(FrameLayout rootView, View dividerView,
      AppCompatTextView titleText) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.titleText = titleText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LiHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LiHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LiHeaderBinding bind(View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only with both children non-null, so neither field of a bound header is null.
      return new LiHeaderBinding((FrameLayout) rootView, dividerView, titleText);
    }
    // If divider and text were both absent, the message names divider, the first one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
