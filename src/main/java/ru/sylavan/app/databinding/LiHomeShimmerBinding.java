/*
 * Inflates li_home_shimmer and exposes its ConstraintLayout root plus eleven placeholder views,
 * all found by id as plain View with no cast. bind looks them up in a fixed order, vShimmer1 first
 * and vShimmer6 last, and stops at the first one absent, so a layout missing several ids reports
 * only the earliest in that order. The constructor simply stores the views it is given; bind is
 * the path that guarantees none is null.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class LiHomeShimmerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each View field here is non-null only when built through bind; the public constructor does no
   * null checking of its own.
   */
  @NonNull
  public final View vShimmer1;

  @NonNull
  public final View vShimmer2;

  @NonNull
  public final View vShimmer2Clip1;

  @NonNull
  public final View vShimmer2Clip2;

  @NonNull
  public final View vShimmer2Clip3;

  @NonNull
  public final View vShimmer31;

  @NonNull
  public final View vShimmer32;

  @NonNull
  public final View vShimmer33;

  @NonNull
  public final View vShimmer4;

  @NonNull
  public final View vShimmer5;

  @NonNull
  public final View vShimmer6;

  /**
   * Parameter order matches the field order and the order in which bind resolves ids; callers
   * passing views directly must keep that order, since all eleven share the View type and a swap
   * would still compile.
   */
  public LiHomeShimmerBinding(@NonNull ConstraintLayout rootView, @NonNull View vShimmer1,
      @NonNull View vShimmer2, @NonNull View vShimmer2Clip1, @NonNull View vShimmer2Clip2,
      @NonNull View vShimmer2Clip3, @NonNull View vShimmer31, @NonNull View vShimmer32,
      @NonNull View vShimmer33, @NonNull View vShimmer4, @NonNull View vShimmer5,
      @NonNull View vShimmer6) {
    this.rootView = rootView;
    this.vShimmer1 = vShimmer1;
    this.vShimmer2 = vShimmer2;
    this.vShimmer2Clip1 = vShimmer2Clip1;
    this.vShimmer2Clip2 = vShimmer2Clip2;
    this.vShimmer2Clip3 = vShimmer2Clip3;
    this.vShimmer31 = vShimmer31;
    this.vShimmer32 = vShimmer32;
    this.vShimmer33 = vShimmer33;
    this.vShimmer4 = vShimmer4;
    this.vShimmer5 = vShimmer5;
    this.vShimmer6 = vShimmer6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiHomeShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater keeps the return value as the inflated ConstraintLayout, while a
   * given parent still supplies layout params. attachToParent then adds the view explicitly, which
   * requires parent to be non-null.
   */
  @NonNull
  public static LiHomeShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_home_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiHomeShimmerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // Example: if vShimmer2Clip2 and vShimmer5 are both absent, id holds R.id.vShimmer2Clip2
      // when the break fires, and the later lookups never run.
      id = R.id.vShimmer1;
      View vShimmer1 = ViewBindings.findChildViewById(rootView, id);
      if (vShimmer1 == null) {
        break missingId;
      }

      id = R.id.vShimmer2;
      View vShimmer2 = ViewBindings.findChildViewById(rootView, id);
      if (vShimmer2 == null) {
        break missingId;
      }

      id = R.id.vShimmer2Clip1;
      View vShimmer2Clip1 = ViewBindings.findChildViewById(rootView, id);
      if (vShimmer2Clip1 == null) {
        break missingId;
      }

      id = R.id.vShimmer2Clip2;
      View vShimmer2Clip2 = ViewBindings.findChildViewById(rootView, id);
      if (vShimmer2Clip2 == null) {
        break missingId;
      }

      id = R.id.vShimmer2Clip3;
      View vShimmer2Clip3 = ViewBindings.findChildViewById(rootView, id);
      if (vShimmer2Clip3 == null) {
        break missingId;
      }

      id = R.id.vShimmer31;
      View vShimmer31 = ViewBindings.findChildViewById(rootView, id);
      if (vShimmer31 == null) {
        break missingId;
      }

      id = R.id.vShimmer32;
      View vShimmer32 = ViewBindings.findChildViewById(rootView, id);
      if (vShimmer32 == null) {
        break missingId;
      }

      id = R.id.vShimmer33;
      View vShimmer33 = ViewBindings.findChildViewById(rootView, id);
      if (vShimmer33 == null) {
        break missingId;
      }

      id = R.id.vShimmer4;
      View vShimmer4 = ViewBindings.findChildViewById(rootView, id);
      if (vShimmer4 == null) {
        break missingId;
      }

      id = R.id.vShimmer5;
      View vShimmer5 = ViewBindings.findChildViewById(rootView, id);
      if (vShimmer5 == null) {
        break missingId;
      }

      id = R.id.vShimmer6;
      View vShimmer6 = ViewBindings.findChildViewById(rootView, id);
      if (vShimmer6 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the root cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new LiHomeShimmerBinding((ConstraintLayout) rootView, vShimmer1, vShimmer2,
          vShimmer2Clip1, vShimmer2Clip2, vShimmer2Clip3, vShimmer31, vShimmer32, vShimmer33,
          vShimmer4, vShimmer5, vShimmer6);
    }
    // id still holds the last id attempted, which is the missing one; getResourceName turns it
    // into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
