/*
 * Inflates or wraps the promo-codes layout and keeps only its LinearLayout root. bind checks nine
 * children in order. For the promoToolbar view it also calls WToolbarBinding.bind, so a failure
 * there surfaces from this bind too. Any absent id stops the walk and raises a
 * NullPointerException that names it.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.ColoredSwipeRefresh;
import ru.sylavan.app.presentation.widget.StandardLoadingView;

import androidx.viewbinding.ViewBinding;

public final class FrPromoCodesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FrPromoCodesBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrPromoCodesBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the result is a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrPromoCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; adding to it is a separate step taken when
    // attachToParent is true, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.fr_promo_codes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrPromoCodesBinding bind(@NonNull View rootView) {
    int id;
    // On break, id still holds the id whose lookup returned null, and the code after the block
    // reports it.
    missingId: {
      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.loadingView;
      StandardLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.no_promo_codes_layout;
      ConstraintLayout noPromoCodesLayout = ViewBindings.findChildViewById(rootView, id);
      if (noPromoCodesLayout == null) {
        break missingId;
      }

      id = R.id.promo_codes_scroll_view;
      NestedScrollView promoCodesScrollView = ViewBindings.findChildViewById(rootView, id);
      if (promoCodesScrollView == null) {
        break missingId;
      }

      id = R.id.promoToolbar;
      View promoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (promoToolbar == null) {
        break missingId;
      }
      // Runs the nested binding over the toolbar view; its returned binding is not kept, and
      // anything it throws propagates out of this bind before recycler is searched.
      WToolbarBinding.bind(promoToolbar);

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      ColoredSwipeRefresh swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      // All nine children are present, but only the root is kept, cast to LinearLayout.
      return new FrPromoCodesBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
