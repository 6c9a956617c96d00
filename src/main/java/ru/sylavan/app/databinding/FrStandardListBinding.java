/*
 * Wraps the fr_standard_list layout, with a ConstraintLayout root, and exposes an info view, a
 * loading view and two nested bindings for the included recycler and toolbar. inflate inflates the
 * layout detached, may attach it, and passes the root to bind. bind checks each required child in
 * order and delegates the two included views to WRecyclerBinding.bind and
 * WCustomToolbarBinding.bind. It fails on the first missing ID.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.InfoView;
import ru.sylavan.app.presentation.widget.StandardLoadingView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the fr_standard_list layout and keeps the root and the views the list screens read; the
 * other child views are checked but not stored.
 */
public final class FrStandardListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final InfoView infoView;

  @NonNull
  public final StandardLoadingView loadingView;

  /**
   * A nested binding built from the child with ID mainRecycler, so the recycler's own views are
   * reached through that object.
   */
  @NonNull
  public final WRecyclerBinding mainRecycler;

  @NonNull
  public final WCustomToolbarBinding standardListToolbar;

  /**
   * Stores the references and nested bindings as given; it performs no lookups itself.
   */
  public FrStandardListBinding(@NonNull ConstraintLayout rootView, @NonNull InfoView infoView,
      @NonNull StandardLoadingView loadingView, @NonNull WRecyclerBinding mainRecycler,
      @NonNull WCustomToolbarBinding standardListToolbar) {
    this.rootView = rootView;
    this.infoView = infoView;
    this.loadingView = loadingView;
    this.mainRecycler = mainRecycler;
    this.standardListToolbar = standardListToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrStandardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrStandardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation lets parent supply layout parameters while attaching stays a separate
    // step. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fr_standard_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, cast only at the end after all lookups and nested binds.
   */
  @NonNull
  public static FrStandardListBinding bind(@NonNull View rootView) {
    // The first required child view that is missing breaks out and is reported by its ID.
    int id;
    missingId: {
      // The lookups run in this order and the first failure ends bind, so a missing appBarLayout
      // is reported before anything else.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.emptyFilteredView;
      InfoView emptyFilteredView = (InfoView) ViewBindings.findChildViewById(rootView, id);
      if (emptyFilteredView == null) {
        break missingId;
      }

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

      id = R.id.mainRecycler;
      View mainRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mainRecycler == null) {
        break missingId;
      }
      // The included mainRecycler is checked through WRecyclerBinding. That call throws on its own
      // if the view lacks what that binding requires.
      WRecyclerBinding binding_mainRecycler = WRecyclerBinding.bind(mainRecycler);

      id = R.id.standardListToolbar;
      View standardListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (standardListToolbar == null) {
        break missingId;
      }
      // A failure in WRecyclerBinding.bind above ends this method before the toolbar is looked up.
      WCustomToolbarBinding binding_standardListToolbar = WCustomToolbarBinding.bind(standardListToolbar);

      // Reached only when every lookup and both nested binds succeeded.
      return new FrStandardListBinding((ConstraintLayout) rootView, infoView, loadingView,
          binding_mainRecycler, binding_standardListToolbar);
    }
    // id here belongs to a lookup done by this method. Failures inside the nested bind calls throw
    // from those calls and do not reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
