/*
 * Wraps a row whose root is a ConstraintLayout and which must contain a tv_date TextView. bind
 * checks that child and keeps only the root, and both inflate overloads end in bind.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBindings;

public final class LiMessageDateBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public LiMessageDateBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LiMessageDateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LiMessageDateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_message_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LiMessageDateBinding bind(View rootView) {
    int id;
    missingId: {
      // tv_date is the single required child; if it is missing, id still holds R.id.tv_date, so
      // the exception names that resource.
      id = R.id.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a missing child is reported before a wrong root type
      // would be.
      return new LiMessageDateBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
