/*
 * Wraps the fr_standard_list_white layout under a ConstraintLayout root. It exposes a loading view
 * plus nested bindings for the included recycler and toolbar, whose IDs are standartListRecycler
 * and standartListToolbar. Both inflate overloads and external callers go through bind. bind
 * checks the required children in order, binds the two includes with their own binding classes,
 * and throws naming the first missing ID.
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
 * Four final references: the root, loadingView and the two nested bindings. The other looked-up
 * views are required but not kept.
 */
public final class FrStandardListWhiteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StandardLoadingView loadingView;

  /**
   * Built by WRecyclerBinding.bind on the included view, so that binding's own required views have
   * already been checked when this field is set.
   */
  @NonNull
  public final WRecyclerBinding standartListRecycler;

  @NonNull
  public final WCustomToolbarBinding standartListToolbar;

  public FrStandardListWhiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull StandardLoadingView loadingView, @NonNull WRecyclerBinding standartListRecycler,
      @NonNull WCustomToolbarBinding standartListToolbar) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.standartListRecycler = standartListRecycler;
    this.standartListToolbar = standartListToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrStandardListWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrStandardListWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached, so parent contributes layout parameters only. addView follows only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fr_standard_list_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; the cast happens at the very end, after every lookup and
   * nested bind.
   */
  @NonNull
  public static FrStandardListWhiteBinding bind(@NonNull View rootView) {
    // The first required child view that is missing breaks out and is reported by its ID.
    int id;
    missingId: {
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

      // infoView must be present for bind to succeed, though, unlike in FrStandardListBinding, it
      // is not stored here.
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

      id = R.id.standartListRecycler;
      View standartListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (standartListRecycler == null) {
        break missingId;
      }
      // A failure inside WRecyclerBinding.bind propagates out of this method directly and never
      // reaches the missing-ID report below.
      WRecyclerBinding binding_standartListRecycler = WRecyclerBinding.bind(standartListRecycler);

      id = R.id.standartListToolbar;
      View standartListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (standartListToolbar == null) {
        break missingId;
      }
      WCustomToolbarBinding binding_standartListToolbar = WCustomToolbarBinding.bind(standartListToolbar);
      return new FrStandardListWhiteBinding((ConstraintLayout) rootView, loadingView,
          binding_standartListRecycler, binding_standartListToolbar);
    }
    // id still holds the ID whose lookup returned null, e.g. R.id.standartListToolbar when only
    // the toolbar include is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
