/*
 * Binds the li_assortment layout, a ConstraintLayout root with a header title, an action text and
 * a RecyclerView, to typed fields. inflate creates the tree and hands the root to bind. bind finds
 * actionButton, headerTitle and recycler in that order and throws naming the first one missing. A
 * returned binding has every field set.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class LiAssortmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * An AppCompatTextView, not a button widget. The cast in bind depends on that view type in the
   * layout.
   */
  @NonNull
  public final AppCompatTextView actionButton;

  @NonNull
  public final AppCompatTextView headerTitle;

  /**
   * List inside the row. This binding only exposes it and sets neither its adapter nor its layout
   * manager.
   */
  @NonNull
  public final RecyclerView recycler;

  /**
   * Stores the root and the three views as bind found them.
   */
  public LiAssortmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actionButton, @NonNull AppCompatTextView headerTitle,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.headerTitle = headerTitle;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiAssortmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root gets layout params from parent but is added to it only when attachToParent is true,
   * which needs a non-null parent.
   */
  @NonNull
  public static LiAssortmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_assortment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiAssortmentBinding bind(@NonNull View rootView) {
    // On a missing view, id names it in the exception below.
    int id;
    missingId: {
      // The first of three lookups. If actionButton and recycler are both absent, the exception
      // names actionButton.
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

      // The root is cast to ConstraintLayout only after all three lookups succeed.
      return new LiAssortmentBinding((ConstraintLayout) rootView, actionButton, headerTitle,
          recycler);
    }
    // id holds the first of actionButton, headerTitle or recycler that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
