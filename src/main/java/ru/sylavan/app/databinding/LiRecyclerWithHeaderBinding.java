/*
 * Binds a layout made of a header title, an action button and a RecyclerView inside a
 * ConstraintLayout root. inflate creates R.layout.li_recycler_with_header and delegates to bind.
 * bind finds the three children by id, fails on the first missing one, and otherwise returns a
 * binding holding the root and all three views.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class LiRecyclerWithHeaderBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Typed as AppCompatTextView; bind casts the view with id actionButton to this type, so that
   * view must be one.
   */
  public final AppCompatTextView actionButton;

  public final AppCompatTextView headerTitle;

  /**
   * Found by id recycler; this class only references it and sets nothing on it.
   */
  public final RecyclerView recycler;

  public LiRecyclerWithHeaderBinding(ConstraintLayout rootView,
      AppCompatTextView actionButton, AppCompatTextView headerTitle,
      RecyclerView recycler) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.headerTitle = headerTitle;
    this.recycler = recycler;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LiRecyclerWithHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LiRecyclerWithHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_recycler_with_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up actionButton, headerTitle and recycler in that order; with all three present it casts
   * the root and returns, otherwise id holds the first missing one for the message below.
   */
  public static LiRecyclerWithHeaderBinding bind(View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.actionButton;
      AppCompatTextView actionButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      AppCompatTextView headerTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new LiRecyclerWithHeaderBinding((ConstraintLayout) rootView, actionButton, headerTitle,
          recycler);
    }
    // Resolves the id to its package:id/name form for the message; for example, a layout without
    // the list reports the id recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
