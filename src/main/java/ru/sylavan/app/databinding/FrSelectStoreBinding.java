/*
 * Wraps the fr_select_store layout, rooted in a CoordinatorLayout, in typed references to a close
 * button, a title, a recycler with its info and loading views, and a separator. Both inflate
 * overloads and direct callers end in bind. bind checks the required children in a fixed order and
 * throws for the first missing one.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.InfoView;
import ru.sylavan.app.presentation.widget.StandardLoadingView;

import androidx.viewbinding.ViewBinding;

/**
 * Keeps the root and six children; constraintLayout7 is required by bind but gets no field.
 */
public final class FrSelectStoreBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final InfoView infoView;

  @NonNull
  public final StandardLoadingView loadingView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView titleTextView;

  public FrSelectStoreBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView closeButton, @NonNull InfoView infoView,
      @NonNull StandardLoadingView loadingView, @NonNull RecyclerView recycler,
      @NonNull View separator, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.infoView = infoView;
    this.loadingView = loadingView;
    this.recycler = recycler;
    this.separator = separator;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrSelectStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrSelectStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from parent
    // without adding the view. bind therefore sees the same detached root whether or not attaching
    // follows.
    View root = inflater.inflate(R.layout.fr_select_store, parent, false);
    // With attachToParent true, parent must not be null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout. The cast happens after the first two lookups, so a
   * missing closeButton or constraintLayout7 is reported before a wrong root type.
   */
  @NonNull
  public static FrSelectStoreBinding bind(@NonNull View rootView) {
    // The first required child view that is missing breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // constraintLayout7 must exist for bind to succeed, though the binding stores no reference
      // to it.
      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      CoordinatorLayout root = (CoordinatorLayout) rootView;
      id = R.id.infoView;
      InfoView infoView = (InfoView) ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      StandardLoadingView loadingView = (StandardLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Runs only when all seven lookups succeeded, and passes the cast root from above.
      return new FrSelectStoreBinding(root, closeButton, infoView,
          loadingView, recycler, separator, titleTextView);
    }
    // id names the lookup that failed; for example, a missing recycler leaves id at R.id.recycler.
    // getResourceName turns that ID into the resource name shown in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
