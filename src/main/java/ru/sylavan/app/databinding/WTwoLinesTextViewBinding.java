/*
 * Wraps the w_two_lines_text_view layout: a LinearLayout root holding a title and a value text
 * view. bind finds titleTextView, then valueTextView, and throws a NullPointerException naming the
 * first absent ID. The inflate overloads build the tree and pass its root to bind.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

public final class WTwoLinesTextViewBinding implements ViewBinding {
  public final LinearLayout root;

  public final AppCompatTextView titleTextView;

  public final AppCompatTextView valueTextView;

  public WTwoLinesTextViewBinding(LinearLayout root, AppCompatTextView titleTextView,
      AppCompatTextView valueTextView) {
    this.root = root;
    this.titleTextView = titleTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static WTwoLinesTextViewBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so if both views are absent the message names titleTextView.
      id = R.id.titleTextView;
      AppCompatTextView titleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      AppCompatTextView valueTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a LinearLayout.
      return new WTwoLinesTextViewBinding((LinearLayout) rootView, titleTextView, valueTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static WTwoLinesTextViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WTwoLinesTextViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Parent only provides layout params during inflation; addView below does the attaching when
    // requested.
    View root = inflater.inflate(R.layout.w_two_lines_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
