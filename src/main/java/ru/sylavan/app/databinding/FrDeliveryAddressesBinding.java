/*
 * Inflates or wraps fr_delivery_addresses and checks five child ids. The toolbar is exposed as its
 * own WToolbarBinding rather than as a raw view. The recycler lookup is checked for presence but
 * kept in no field. bind throws a NullPointerException naming the first absent id, in the order
 * the lookups run.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.StandardLoadingView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for fr_delivery_addresses: the root, the included toolbar, the add row, the loading view
 * and the refresh layout.
 */
public final class FrDeliveryAddressesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Wraps the included view found under the deliveryAddressToolbar id. It is created inside bind,
   * before the remaining lookups run.
   */
  @NonNull
  public final WToolbarBinding deliveryAddressToolbar;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final StandardLoadingView loadingView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public FrDeliveryAddressesBinding(@NonNull ConstraintLayout rootView, @NonNull WToolbarBinding deliveryAddressToolbar, @NonNull LinearLayout llAdd, @NonNull StandardLoadingView loadingView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.deliveryAddressToolbar = deliveryAddressToolbar;
    this.llAdd = llAdd;
    this.loadingView = loadingView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrDeliveryAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrDeliveryAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout params.
    // The addView below then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fr_delivery_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrDeliveryAddressesBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so a break leaves it naming the failed view.
    int id;
    missingId: {
      id = R.id.deliveryAddressToolbar;
      View deliveryAddressToolbar = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressToolbar == null) {
        break missingId;
      }
      // A missing inner view of the included toolbar throws from WToolbarBinding.bind.
      WToolbarBinding binding_deliveryAddressToolbar = WToolbarBinding.bind(deliveryAddressToolbar);

      id = R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.loadingView;
      StandardLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // recycler must exist for bind to succeed, even though no field holds it.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast runs last, so an absent child is reported ahead of a root that is not a
      // ConstraintLayout.
      return new FrDeliveryAddressesBinding((ConstraintLayout) rootView, binding_deliveryAddressToolbar, llAdd, loadingView, refreshLayout);
    }
    // For example, a layout without refresh_layout yields a message ending in id/refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
