/*
 * Wraps the fr_search layout after bind verifies seven child ids in order, failing on the first
 * absent one with a NullPointerException. The searchToolbar view is turned into a
 * SearchRedesignLayoutBinding in the middle of the sequence. Its own child checks therefore run
 * before showAllProductsContainer and showProductsButton are looked up.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.InfoView;
import ru.sylavan.app.presentation.widget.StandardLoadingView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for R.layout.fr_search: the root, the list, the info view, the nested search toolbar and
 * the show-all-products container and button; the app bar and loading view are checked only.
 */
public final class FrSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final InfoView searchInfoView;

  /**
   * Holds the nested binding, not a View; its children are reached through that binding's fields.
   */
  @NonNull
  public final SearchRedesignLayoutBinding searchToolbar;

  @NonNull
  public final FrameLayout showAllProductsContainer;

  @NonNull
  public final AppCompatTextView showProductsButton;

  /**
   * Stores the arguments without checks; only bind guarantees they came from this layout.
   */
  public FrSearchBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycler,
      @NonNull InfoView searchInfoView, @NonNull SearchRedesignLayoutBinding searchToolbar,
      @NonNull FrameLayout showAllProductsContainer, @NonNull AppCompatTextView showProductsButton) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.searchInfoView = searchInfoView;
    this.searchToolbar = searchToolbar;
    this.showAllProductsContainer = showAllProductsContainer;
    this.showProductsButton = showProductsButton;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false. If attachToParent is
    // true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fr_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrSearchBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // Here appBarLayout must be a FrameLayout, so any other type under this id throws
      // ClassCastException even though the view is only checked.
      FrameLayout appBarLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // Required but not kept, so the binding exposes no loading view.
      StandardLoadingView loadingView = (StandardLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.searchInfoView;
      InfoView searchInfoView = (InfoView) ViewBindings.findChildViewById(rootView, id);
      if (searchInfoView == null) {
        break missingId;
      }

      id = R.id.searchToolbar;
      View searchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }
      // A missing child of the nested search toolbar throws from SearchRedesignLayoutBinding.bind.
      SearchRedesignLayoutBinding binding_searchToolbar =
          SearchRedesignLayoutBinding.bind(searchToolbar);

      id = R.id.showAllProductsContainer;
      FrameLayout showAllProductsContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (showAllProductsContainer == null) {
        break missingId;
      }

      id = R.id.showProductsButton;
      AppCompatTextView showProductsButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (showProductsButton == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order: list, info view, toolbar binding,
      // container, button.
      return new FrSearchBinding((LinearLayout) rootView, recycler, searchInfoView,
          binding_searchToolbar, showAllProductsContainer, showProductsButton);
    }
    // id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
