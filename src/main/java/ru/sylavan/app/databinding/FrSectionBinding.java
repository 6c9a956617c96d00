/*
 * Wraps the fr_section layout after bind confirms five child ids in order, failing on the first
 * absent one with a NullPointerException naming it. Three of the found views are kept. The app bar
 * and the SectionListView only have to exist with the expected types.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.StandardLoadingView;
import ru.sylavan.app.presentation.widget.staticpages.SectionListView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for R.layout.fr_section. It exposes the ConstraintLayout root, the loading view and the toolbar with its title.
 */
public final class FrSectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StandardLoadingView fullscreenLoadingView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Stores the views with no checks; only bind ensures they were present.
   */
  public FrSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull StandardLoadingView fullscreenLoadingView, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.fullscreenLoadingView = fullscreenLoadingView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fr_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrSectionBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // Cast to the material AppBarLayout; a view of another type under this id throws
      // ClassCastException.
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fullscreenLoadingView;
      StandardLoadingView fullscreenLoadingView = (StandardLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (fullscreenLoadingView == null) {
        break missingId;
      }

      id = R.id.section_view;
      // The SectionListView is required and type-checked but not kept, so callers must find it
      // themselves.
      SectionListView sectionView = (SectionListView) ViewBindings.findChildViewById(rootView, id);
      if (sectionView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The cast is to the androidx.appcompat Toolbar, not android.widget.Toolbar.
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      // Looked up from the root, not from toolbar, so it may sit anywhere under the root.
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found.
      return new FrSectionBinding((ConstraintLayout) rootView, fullscreenLoadingView, toolbar, toolbarTitle);
    }
    // id is the one assigned just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
