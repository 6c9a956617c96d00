/*
 * Builds the substitutions binding from R.layout.fr_substitutions. bind requires four children in
 * this order: appBarLayout, loadingView, recycler and substitutionsToolbar. It stops at the first
 * one that is absent, and the toolbar view is wrapped in its own WToolbarBinding before the
 * constructor runs.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.StandardLoadingView;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for fr_substitutions. Keeps the root and the views the screen reads; bind fails fast if
 * any listed child is absent.
 */
public final class FrSubstitutionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StandardLoadingView loadingView;

  @NonNull
  public final WToolbarBinding substitutionsToolbar;

  public FrSubstitutionsBinding(@NonNull ConstraintLayout rootView, @NonNull StandardLoadingView loadingView,
      @NonNull WToolbarBinding substitutionsToolbar) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.substitutionsToolbar = substitutionsToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrSubstitutionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no LayoutParams for the root, so its XML layout_
    // attributes are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrSubstitutionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fr_substitutions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrSubstitutionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // appBarLayout and recycler must both be present for bind to return, although the
      // constructor takes neither of them.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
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

      id = R.id.substitutionsToolbar;
      View substitutionsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (substitutionsToolbar == null) {
        break missingId;
      }
      // Binding the toolbar runs after the other three lookups, so an absent recycler is reported
      // before any problem inside the toolbar.
      WToolbarBinding binding_substitutionsToolbar = WToolbarBinding.bind(substitutionsToolbar);

      // The root cast happens last, so an inflated root of another class throws ClassCastException
      // only after all four children were found.
      return new FrSubstitutionsBinding((ConstraintLayout) rootView, loadingView, binding_substitutionsToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
