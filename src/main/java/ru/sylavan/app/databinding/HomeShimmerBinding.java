/*
 * Wraps the home_shimmer layout, whose root is a ShimmerFrameLayout with eight placeholder views
 * inside, in an object with one typed field per view. inflate builds the view tree and passes its
 * root to bind. bind casts the root, then looks up each placeholder by id in a fixed order, and
 * stops at the first one that is absent by throwing with that id's resource name. So a binding is
 * only built when every field can be filled.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class HomeShimmerBinding implements ViewBinding {
  /**
   * Same object as shimmerLayout, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final View shimmerView1;

  @NonNull
  public final View shimmerView2;

  @NonNull
  public final View shimmerView31;

  @NonNull
  public final View shimmerView32;

  @NonNull
  public final View shimmerView33;

  @NonNull
  public final View shimmerView4;

  @NonNull
  public final View shimmerView5;

  @NonNull
  public final View shimmerView6;

  /**
   * Stores each view as given, with no checks. bind passes the root ShimmerFrameLayout as both the
   * first and the second argument.
   */
  public HomeShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull View shimmerView1,
      @NonNull View shimmerView2, @NonNull View shimmerView31, @NonNull View shimmerView32,
      @NonNull View shimmerView33, @NonNull View shimmerView4, @NonNull View shimmerView5,
      @NonNull View shimmerView6) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
    this.shimmerView1 = shimmerView1;
    this.shimmerView2 = shimmerView2;
    this.shimmerView31 = shimmerView31;
    this.shimmerView32 = shimmerView32;
    this.shimmerView33 = shimmerView33;
    this.shimmerView4 = shimmerView4;
    this.shimmerView5 = shimmerView5;
    this.shimmerView6 = shimmerView6;
  }

  /**
   * Returns the same instance as shimmerLayout.
   */
  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static HomeShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent with attaching turned off, so the root takes its layout params from
   * parent, then adds it only when attachToParent is true. Passing true needs a non-null parent.
   */
  @NonNull
  public static HomeShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws after the root has already been
    // attached.
    return bind(root);
  }

  @NonNull
  public static HomeShimmerBinding bind(@NonNull View rootView) {
    // On a missing view, id names it in the exception below.
    int id;
    missingId: {
      // This cast runs before any lookup. A root of another type fails with ClassCastException,
      // not with the missing-view exception.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

      // The lookups run in this order, and that order decides which id gets reported. If vShimmer2
      // and vShimmer5 are both missing, the break at vShimmer2 names only vShimmer2.
      id = R.id.vShimmer1;
      View shimmerView1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView1 == null) {
        break missingId;
      }

      id = R.id.vShimmer2;
      View shimmerView2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView2 == null) {
        break missingId;
      }

      id = R.id.vShimmer31;
      View shimmerView31 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView31 == null) {
        break missingId;
      }

      id = R.id.vShimmer32;
      View shimmerView32 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView32 == null) {
        break missingId;
      }

      id = R.id.vShimmer33;
      View shimmerView33 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView33 == null) {
        break missingId;
      }

      id = R.id.vShimmer4;
      View shimmerView4 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView4 == null) {
        break missingId;
      }

      id = R.id.vShimmer5;
      View shimmerView5 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView5 == null) {
        break missingId;
      }

      id = R.id.vShimmer6;
      View shimmerView6 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView6 == null) {
        break missingId;
      }

      // Only reached when all eight lookups returned non-null.
      return new HomeShimmerBinding(shimmerLayout, shimmerLayout, shimmerView1,
          shimmerView2, shimmerView31, shimmerView32, shimmerView33, shimmerView4, shimmerView5,
          shimmerView6);
    }
    // Reached only through a break, so id holds the id of the first lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
