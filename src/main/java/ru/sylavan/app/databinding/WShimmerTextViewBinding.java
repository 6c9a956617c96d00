/*
 * Holds the one TextView of the w_shimmer_text_view layout for direct access. bind looks that view
 * up under a given root and throws a NullPointerException naming the resource ID when it is
 * absent. inflate feeds bind the parent it inflated into.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

public final class WShimmerTextViewBinding implements ViewBinding {
  public final View root;

  public final TextView valueTextView;

  public WShimmerTextViewBinding(TextView valueTextView, View root) {
    this.root = root;
    this.valueTextView = valueTextView;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static WShimmerTextViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.valueTextView;
      TextView valueTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      return new WShimmerTextViewBinding(valueTextView, rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static WShimmerTextViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // Passing parent with no attach flag adds the inflated views into it. bind then searches
    // parent, so the holder's root is parent and not a new view.
    inflater.inflate(R.layout.w_shimmer_text_view, parent);
    return bind(parent);
  }
}
