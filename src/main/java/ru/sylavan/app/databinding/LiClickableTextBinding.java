/*
 * Binds the li_clickable_text layout, a FrameLayout root holding one AppCompatTextView exposed as
 * actionButton. inflate builds the view tree first and hands it to bind, so both paths enforce the
 * same id check.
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

public final class LiClickableTextBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final AppCompatTextView actionButton;

  public LiClickableTextBinding(FrameLayout rootView,
      AppCompatTextView actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LiClickableTextBinding inflate(LayoutInflater inflater) {
    // Without a parent the root gets no parent-supplied layout params and is never attached.
    return inflate(inflater, null, false);
  }

  public static LiClickableTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_clickable_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LiClickableTextBinding bind(View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.actionButton;
      // The cast assumes this id is on an AppCompatTextView; another widget type fails with
      // ClassCastException instead of the missing-view error.
      AppCompatTextView actionButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      return new LiClickableTextBinding((FrameLayout) rootView, actionButton);
    }
    // getResourceName gives the full name, in the form package:id/actionButton, so the message
    // names the layout id rather than its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
