/*
 * Binds the w_recycler layout, whose root is a ColoredSwipeRefresh containing a RecyclerView. The
 * inflate overloads create the root without attaching it during inflation, optionally add it to
 * the parent, and call bind. bind finds the recycler by id and casts the root.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.ColoredSwipeRefresh;

import androidx.viewbinding.ViewBinding;

public final class WRecyclerBinding implements ViewBinding {
  public final ColoredSwipeRefresh rootView;

  public final RecyclerView recycler;

  /**
   * This is the same object as rootView, because bind uses the root cast for both fields.
   */
  public final ColoredSwipeRefresh swipeRefresh;

  public WRecyclerBinding(ColoredSwipeRefresh rootView, RecyclerView recycler,
      ColoredSwipeRefresh swipeRefresh) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  public ColoredSwipeRefresh getRoot() {
    return rootView;
  }

  public static WRecyclerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.w_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WRecyclerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The root itself serves as the swipe container, so no lookup is done; a root of another
      // type throws ClassCastException.
      ColoredSwipeRefresh swipeRefresh = (ColoredSwipeRefresh) rootView;

      return new WRecyclerBinding((ColoredSwipeRefresh) rootView, recycler, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
