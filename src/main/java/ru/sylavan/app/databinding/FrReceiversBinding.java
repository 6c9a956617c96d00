/*
 * Turns the fr_receivers layout into a typed holder for seven of its views plus the LinearLayout
 * root. bind requires eleven child ids in a fixed order and throws a NullPointerException naming
 * the first one absent. The two image views, nsv_receivers and tv_no_receivers_title are only
 * checked, not kept.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.InfoView;
import ru.sylavan.app.presentation.widget.StandardLoadingView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for R.layout.fr_receivers: the root and the views the receivers screen uses; the other
 * child lookups only check the layout.
 */
public final class FrReceiversBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAddReceiver;

  @NonNull
  public final ConstraintLayout clNoReceivers;

  @NonNull
  public final InfoView fullscreenErrorView;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final StandardLoadingView loadingView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Performs no checks, and the NonNull annotations are not enforced at runtime, so the fields
   * hold whatever a direct caller passes.
   */
  public FrReceiversBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnAddReceiver, @NonNull ConstraintLayout clNoReceivers, @NonNull InfoView fullscreenErrorView, @NonNull LinearLayout llAdd, @NonNull StandardLoadingView loadingView, @NonNull RecyclerView recycler, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnAddReceiver = btnAddReceiver;
    this.clNoReceivers = clNoReceivers;
    this.fullscreenErrorView = fullscreenErrorView;
    this.llAdd = llAdd;
    this.loadingView = loadingView;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrReceiversBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrReceiversBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false. If attachToParent is
    // true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fr_receivers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrReceiversBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_add_receiver;
      AppCompatButton btnAddReceiver = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAddReceiver == null) {
        break missingId;
      }

      id = R.id.cl_no_receivers;
      ConstraintLayout clNoReceivers = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clNoReceivers == null) {
        break missingId;
      }

      id = R.id.fullscreenErrorView;
      InfoView fullscreenErrorView = (InfoView) ViewBindings.findChildViewById(rootView, id);
      if (fullscreenErrorView == null) {
        break missingId;
      }

      // imageView15 and iv_no_receivers are required but dropped after the check. nsv_receivers
      // and tv_no_receivers_title below are handled the same way.
      id = R.id.imageView15;
      ImageView imageView15 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.iv_no_receivers;
      ImageView ivNoReceivers = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNoReceivers == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.loadingView;
      StandardLoadingView loadingView = (StandardLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.nsv_receivers;
      NestedScrollView nsvReceivers = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nsvReceivers == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The cast is to the androidx.appcompat Toolbar, so an android.widget.Toolbar under this id
      // would throw ClassCastException.
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_no_receivers_title;
      TextView tvNoReceiversTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoReceiversTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child lookup has succeeded, so a
      // root of another type fails with ClassCastException only when all children are present.
      return new FrReceiversBinding((LinearLayout) rootView, btnAddReceiver, clNoReceivers, fullscreenErrorView, llAdd, loadingView, recycler, toolbar);
    }
    // The message carries the resource name of the id from the step that failed, not its numeric
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
