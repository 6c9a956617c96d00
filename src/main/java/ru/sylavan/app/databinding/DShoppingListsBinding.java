/*
 * Wraps an inflated layout with a ConstraintLayout root and exposes only the root and the toolbar
 * divider. inflate builds the tree and passes it to bind, which requires eight child IDs, checked
 * in declaration order. If one is missing, bind reports it by resource name through a
 * NullPointerException.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.InfoView;
import ru.sylavan.app.presentation.widget.StandardLoadingView;

import androidx.viewbinding.ViewBinding;

public final class DShoppingListsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View toolbarDivider;

  public DShoppingListsBinding(ConstraintLayout rootView, View toolbarDivider) {
    this.rootView = rootView;
    this.toolbarDivider = toolbarDivider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DShoppingListsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the caller must supply a non-null parent, since addView is called on
   * it directly; inflation itself never attaches, so the view is added exactly once.
   */
  public static DShoppingListsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.d_shopping_lists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DShoppingListsBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block, skipping the return and landing on the throw
    // with id still set to the view that was not found.
    missingId: {
      id = R.id.addListButton;
      AppCompatButton addListButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (addListButton == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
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

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only after the first five children were found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.snackView;
      CoordinatorLayout snackView = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (snackView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarDivider;
      View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      // Of the eight looked-up views only toolbarDivider is stored; the rest must exist for bind
      // to succeed but cannot be reached from the binding.
      return new DShoppingListsBinding(rootLayout, toolbarDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
