/*
 * Binds a shimmer placeholder layout whose root is a ShimmerFrameLayout holding twenty-four
 * placeholder views. inflate builds R.layout.cart_shimmer and hands the root to bind, which casts
 * the root first and then looks up the placeholders one by one. Either all are found and stored in
 * public fields, or a NullPointerException names the first id not found. Each field takes its
 * number from its id, so vShimmerN becomes shimmerViewN.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class CartShimmerBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ShimmerFrameLayout, so it is the shimmer container itself
   * rather than a child.
   */
  @NonNull
  public final ShimmerFrameLayout rootView;

  /**
   * Fields follow the id numbering: single views 1 and 2, then 31 and 33, then for 4 through 8 a
   * view N followed by N1, N2 and N3.
   */
  @NonNull
  public final View shimmerView1;

  @NonNull
  public final View shimmerView2;

  /**
   * There is no shimmerView32; bind looks up vShimmer31 and then goes straight to vShimmer33.
   */
  @NonNull
  public final View shimmerView31;

  @NonNull
  public final View shimmerView33;

  @NonNull
  public final View shimmerView4;

  @NonNull
  public final View shimmerView41;

  @NonNull
  public final View shimmerView42;

  @NonNull
  public final View shimmerView43;

  @NonNull
  public final View shimmerView5;

  @NonNull
  public final View shimmerView51;

  @NonNull
  public final View shimmerView52;

  @NonNull
  public final View shimmerView53;

  @NonNull
  public final View shimmerView6;

  @NonNull
  public final View shimmerView61;

  @NonNull
  public final View shimmerView62;

  @NonNull
  public final View shimmerView63;

  @NonNull
  public final View shimmerView7;

  @NonNull
  public final View shimmerView71;

  @NonNull
  public final View shimmerView72;

  @NonNull
  public final View shimmerView73;

  @NonNull
  public final View shimmerView8;

  @NonNull
  public final View shimmerView81;

  @NonNull
  public final View shimmerView82;

  @NonNull
  public final View shimmerView83;

  /**
   * Takes the root plus twenty-four views in the same order as the fields and stores each one as
   * given; bind passes them in that order.
   */
  public CartShimmerBinding(@NonNull ShimmerFrameLayout rootView, @NonNull View shimmerView1,
      @NonNull View shimmerView2, @NonNull View shimmerView31, @NonNull View shimmerView33,
      @NonNull View shimmerView4, @NonNull View shimmerView41, @NonNull View shimmerView42,
      @NonNull View shimmerView43, @NonNull View shimmerView5, @NonNull View shimmerView51,
      @NonNull View shimmerView52, @NonNull View shimmerView53, @NonNull View shimmerView6,
      @NonNull View shimmerView61, @NonNull View shimmerView62, @NonNull View shimmerView63,
      @NonNull View shimmerView7, @NonNull View shimmerView71, @NonNull View shimmerView72,
      @NonNull View shimmerView73, @NonNull View shimmerView8, @NonNull View shimmerView81,
      @NonNull View shimmerView82, @NonNull View shimmerView83) {
    this.rootView = rootView;
    this.shimmerView1 = shimmerView1;
    this.shimmerView2 = shimmerView2;
    this.shimmerView31 = shimmerView31;
    this.shimmerView33 = shimmerView33;
    this.shimmerView4 = shimmerView4;
    this.shimmerView41 = shimmerView41;
    this.shimmerView42 = shimmerView42;
    this.shimmerView43 = shimmerView43;
    this.shimmerView5 = shimmerView5;
    this.shimmerView51 = shimmerView51;
    this.shimmerView52 = shimmerView52;
    this.shimmerView53 = shimmerView53;
    this.shimmerView6 = shimmerView6;
    this.shimmerView61 = shimmerView61;
    this.shimmerView62 = shimmerView62;
    this.shimmerView63 = shimmerView63;
    this.shimmerView7 = shimmerView7;
    this.shimmerView71 = shimmerView71;
    this.shimmerView72 = shimmerView72;
    this.shimmerView73 = shimmerView73;
    this.shimmerView8 = shimmerView8;
    this.shimmerView81 = shimmerView81;
    this.shimmerView82 = shimmerView82;
    this.shimmerView83 = shimmerView83;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is left detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, lets the inflater build layout params for the root; attachToRoot is
    // false so adding stays under the control of the flag below.
    View root = inflater.inflate(R.layout.cart_shimmer, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true; that case needs a non-null parent, since addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartShimmerBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id before searching, so a break leaves id on the missing view; if
    // vShimmer52 is absent, vShimmer1 through vShimmer51 are found and the message names
    // vShimmer52.
    missingId: {
      // Casting before any lookup means a root of the wrong type fails with ClassCastException,
      // not a missing-id message; the cast value is reused as the binding's root.
      ShimmerFrameLayout root = (ShimmerFrameLayout) rootView;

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

      id = R.id.vShimmer41;
      View shimmerView41 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView41 == null) {
        break missingId;
      }

      id = R.id.vShimmer42;
      View shimmerView42 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView42 == null) {
        break missingId;
      }

      id = R.id.vShimmer43;
      View shimmerView43 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView43 == null) {
        break missingId;
      }

      id = R.id.vShimmer5;
      View shimmerView5 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView5 == null) {
        break missingId;
      }

      id = R.id.vShimmer51;
      View shimmerView51 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView51 == null) {
        break missingId;
      }

      id = R.id.vShimmer52;
      View shimmerView52 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView52 == null) {
        break missingId;
      }

      id = R.id.vShimmer53;
      View shimmerView53 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView53 == null) {
        break missingId;
      }

      id = R.id.vShimmer6;
      View shimmerView6 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView6 == null) {
        break missingId;
      }

      id = R.id.vShimmer61;
      View shimmerView61 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView61 == null) {
        break missingId;
      }

      id = R.id.vShimmer62;
      View shimmerView62 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView62 == null) {
        break missingId;
      }

      id = R.id.vShimmer63;
      View shimmerView63 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView63 == null) {
        break missingId;
      }

      id = R.id.vShimmer7;
      View shimmerView7 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView7 == null) {
        break missingId;
      }

      id = R.id.vShimmer71;
      View shimmerView71 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView71 == null) {
        break missingId;
      }

      id = R.id.vShimmer72;
      View shimmerView72 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView72 == null) {
        break missingId;
      }

      id = R.id.vShimmer73;
      View shimmerView73 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView73 == null) {
        break missingId;
      }

      id = R.id.vShimmer8;
      View shimmerView8 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView8 == null) {
        break missingId;
      }

      id = R.id.vShimmer81;
      View shimmerView81 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView81 == null) {
        break missingId;
      }

      id = R.id.vShimmer82;
      View shimmerView82 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView82 == null) {
        break missingId;
      }

      id = R.id.vShimmer83;
      View shimmerView83 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView83 == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups return non-null; the argument list mirrors the
      // constructor's parameter order.
      return new CartShimmerBinding(root, shimmerView1, shimmerView2,
          shimmerView31, shimmerView33, shimmerView4, shimmerView41, shimmerView42, shimmerView43,
          shimmerView5, shimmerView51, shimmerView52, shimmerView53, shimmerView6, shimmerView61,
          shimmerView62, shimmerView63, shimmerView7, shimmerView71, shimmerView72, shimmerView73,
          shimmerView8, shimmerView81, shimmerView82, shimmerView83);
    }
    // getResourceName turns the int id left by the failed lookup into its readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
