/*
 * Wraps the w_sort_dialog layout. bind checks that headerView and recycler exist under a
 * LinearLayout root and keeps the root and recycler. Both inflate overloads build the view tree
 * and hand its root to bind.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

public final class WSortDialogBinding implements ViewBinding {
  public final LinearLayout root;

  public final RecyclerView recycler;

  public WSortDialogBinding(LinearLayout root, RecyclerView recycler) {
    this.root = root;
    this.recycler = recycler;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static WSortDialogBinding bind(View rootView) {
    int id;
    missingId: {
      // headerView is looked up only to verify the layout and is not stored. Checks run in order,
      // so if both views are absent the exception names headerView.
      id = R.id.headerView;
      FrameLayout headerView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new WSortDialogBinding((LinearLayout) rootView, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static WSortDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WSortDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout params. Attaching happens below,
    // and that needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.w_sort_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
