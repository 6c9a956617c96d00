/*
 * Wraps a FrameLayout row that must contain a tvTitle TextView; bind verifies that child and keeps
 * only the root.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBindings;

public final class LiMessageFilterBinding implements ViewBinding {
  public final FrameLayout rootView;

  public LiMessageFilterBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LiMessageFilterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LiMessageFilterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_message_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LiMessageFilterBinding bind(View rootView) {
    int id;
    missingId: {
      // Casting before any lookup means a root of the wrong type throws ClassCastException before
      // the tvTitle check, unlike the bindings that cast last.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.tvTitle;
      // Only the presence of this view matters here; bind returns a binding that holds the root
      // alone.
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LiMessageFilterBinding(root);
    }
    // Reached only through the break, where id is R.id.tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
