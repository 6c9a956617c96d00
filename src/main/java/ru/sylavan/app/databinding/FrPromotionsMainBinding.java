/*
 * Inflates or wraps the promotions main layout and keeps just its ConstraintLayout root. bind
 * checks six children in order. It passes the mainRecycler view to WRecyclerBinding.bind, then the
 * promotionsToolbar view to WToolbarMultilineBinding.bind. The first missing id ends the walk with
 * a NullPointerException naming it.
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

public final class FrPromotionsMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public FrPromotionsMainBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrPromotionsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrPromotionsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attachToParent decides below whether the root is added to
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fr_promotions_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrPromotionsMainBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves the missing id for the message after the
    // block.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.infoView;
      InfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      StandardLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.mainRecycler;
      View mainRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mainRecycler == null) {
        break missingId;
      }
      // Nested bind over the recycler view; its result is dropped, and it runs before the toolbar
      // lookup, so an exception from it stops bind at this point.
      WRecyclerBinding.bind(mainRecycler);

      id = R.id.promotionsToolbar;
      View promotionsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (promotionsToolbar == null) {
        break missingId;
      }
      WToolbarMultilineBinding.bind(promotionsToolbar);

      // Reached only after all six checks and both nested binds succeed.
      return new FrPromotionsMainBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
