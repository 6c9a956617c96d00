package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.StandardLoadingView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for fr_delivery_addresses; only the root is kept, and the children are looked up only to
 * check they exist.
 */
public final class FrDeliveryAddressesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public FrDeliveryAddressesBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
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
    // The root is inflated without attaching; the branch below adds it to parent when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fr_delivery_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrDeliveryAddressesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.deliveryAddressToolbar;
      View deliveryAddressToolbar = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressToolbar == null) {
        break missingId;
      }
      // Checks the included toolbar's inner views; the returned binding is discarded.
      WToolbarBinding.bind(deliveryAddressToolbar);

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

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new FrDeliveryAddressesBinding((ConstraintLayout) rootView);
    }
    // id is the lookup that failed, because a break is the only way to reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
