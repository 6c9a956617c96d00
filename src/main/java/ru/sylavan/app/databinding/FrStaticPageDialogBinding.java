/*
 * Wraps the fr_static_page_dialog layout in typed references to a toolbar, title, divider, a
 * StaticPageContentView and a full-screen loading view. inflate inflates the layout detached,
 * attaches it only on request, and hands the root to bind. bind looks up seven children in a fixed
 * order and stops at the first missing one with a NullPointerException naming it.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.StandardLoadingView;
import ru.sylavan.app.presentation.widget.staticpages.StaticPageContentView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the fr_static_page_dialog layout with a CoordinatorLayout root: toolbarDivider, the page
 * content, the loading view and the toolbar with its title.
 */
public final class FrStaticPageDialogBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final View toolbarDivider;

  /**
   * Filled from the child with ID content, which must be a StaticPageContentView.
   */
  @NonNull
  public final StaticPageContentView content;

  /**
   * Filled from the ID fullscreenLoadingView, which is checked third in bind.
   */
  @NonNull
  public final StandardLoadingView fullscreenLoadingView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Arguments are positional and toolbarDivider comes second, so the order here differs from the
   * order the views are looked up.
   */
  public FrStaticPageDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View toolbarDivider, @NonNull StaticPageContentView content,
      @NonNull StandardLoadingView fullscreenLoadingView, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbarDivider = toolbarDivider;
    this.content = content;
    this.fullscreenLoadingView = fullscreenLoadingView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrStaticPageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrStaticPageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation lets parent give layout parameters. A true attachToParent needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fr_static_page_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout; the cast runs after the first three lookups.
   */
  @NonNull
  public static FrStaticPageDialogBinding bind(@NonNull View rootView) {
    // The first required child view that is missing breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // container must exist and be a FrameLayout, but the binding keeps no field for it, nor for
      // appBarLayout.
      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fullscreenLoadingView;
      StandardLoadingView fullscreenLoadingView = (StandardLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (fullscreenLoadingView == null) {
        break missingId;
      }

      // Because the cast sits mid-sequence, a root of the wrong type throws ClassCastException
      // only if appBarLayout, container and fullscreenLoadingView were all found.
      CoordinatorLayout root = (CoordinatorLayout) rootView;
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

      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // content is checked last, after the toolbar views, so a layout missing both a toolbar view
      // and content reports the toolbar view.
      id = R.id.content;
      StaticPageContentView content = (StaticPageContentView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Built from the already cast root, not from rootView, once all seven lookups have returned
      // views.
      return new FrStaticPageDialogBinding(root, toolbarDivider, content, fullscreenLoadingView, toolbar, toolbarTitle);
    }
    // id is left at the lookup that returned null, for instance R.id.content, and its resource
    // name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
