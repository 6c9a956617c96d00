/*
 * Binds R.layout.fr_subscriptions and keeps the root FrameLayout plus six child references, one of
 * them a nested WToolbarBinding for the included toolbar. inflate produces the view and hands it
 * to bind. bind resolves the children in order and throws a NullPointerException naming the first
 * absent id. Callers then read the switches and texts through the public final fields.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import androidx.viewbinding.ViewBinding;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.StandardLoadingView;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for fr_subscriptions: the root, the loading view, the two switches, the included toolbar
 * and the two texts.
 */
public final class FrSubscriptionsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final StandardLoadingView fullscreenLoadingView;

  @NonNull
  public final SwitchCompat offlineShopSwitch;

  @NonNull
  public final SwitchCompat onlineShopSwitch;

  @NonNull
  public final WToolbarBinding subscriptionsToolbar;

  @NonNull
  public final TextView tvIm;

  @NonNull
  public final TextView tvPl;

  public FrSubscriptionsBinding(@NonNull FrameLayout rootView, @NonNull StandardLoadingView fullscreenLoadingView, @NonNull SwitchCompat offlineShopSwitch, @NonNull SwitchCompat onlineShopSwitch, @NonNull WToolbarBinding subscriptionsToolbar, @NonNull TextView tvIm, @NonNull TextView tvPl) {
    this.rootView = rootView;
    this.fullscreenLoadingView = fullscreenLoadingView;
    this.offlineShopSwitch = offlineShopSwitch;
    this.onlineShopSwitch = onlineShopSwitch;
    this.subscriptionsToolbar = subscriptionsToolbar;
    this.tvIm = tvIm;
    this.tvPl = tvPl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fr_subscriptions, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must not be null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrSubscriptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fullscreenLoadingView;
      // findChildViewById searches the descendants of rootView but not rootView itself, and
      // returns null on no match; a match of the wrong class fails the cast with
      // ClassCastException instead of reaching the break.
      StandardLoadingView fullscreenLoadingView = (StandardLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (fullscreenLoadingView == null) {
        break missingId;
      }

      id = R.id.offline_shop_switch;
      SwitchCompat offlineShopSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (offlineShopSwitch == null) {
        break missingId;
      }

      id = R.id.online_shop_switch;
      SwitchCompat onlineShopSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (onlineShopSwitch == null) {
        break missingId;
      }

      id = R.id.subscriptionsToolbar;
      View subscriptionsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionsToolbar == null) {
        break missingId;
      }
      // The included layout gets its own binding, built from the found toolbar view; anything that
      // call throws leaves this method directly, without the missing-id message below.
      WToolbarBinding binding_subscriptionsToolbar = WToolbarBinding.bind(subscriptionsToolbar);

      id = R.id.tv_im;
      TextView tvIm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIm == null) {
        break missingId;
      }

      id = R.id.tv_pl;
      TextView tvPl = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPl == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a wrong root type surfaces as
      // ClassCastException rather than as a missing id.
      return new FrSubscriptionsBinding((FrameLayout) rootView, fullscreenLoadingView, offlineShopSwitch, onlineShopSwitch, binding_subscriptionsToolbar, tvIm, tvPl);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_pl is reported with a
    // name ending in id/tv_pl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
