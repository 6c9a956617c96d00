/*
 * Binds the view tree of R.layout.fr_store_schedule and exposes its root as a ConstraintLayout.
 * Both inflate overloads end in bind. bind looks up each required child by id in a fixed order and
 * either builds the binding or throws, naming the first id that was absent. Only the root
 * reference is stored; the child lookups act as presence and type checks on the layout.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.InfoView;
import ru.sylavan.app.presentation.widget.StandardLoadingView;

import androidx.viewbinding.ViewBindings;

public final class FrStoreScheduleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public FrStoreScheduleBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrStoreScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrStoreScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the inflater uses parent only to build layout params for
    // the root, and any attaching happens separately below.
    View root = inflater.inflate(R.layout.fr_store_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrStoreScheduleBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so after a break the message names that id; with loadingView
    // and storeScheduleTitle both absent, only loadingView is reported.
    int id;
    missingId: {
      id = R.id.fullscreenErrorView;
      InfoView fullscreenErrorView = (InfoView) ViewBindings.findChildViewById(rootView, id);
      if (fullscreenErrorView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      StandardLoadingView loadingView = (StandardLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after the first two children were already found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.scheduleToolbar;
      View scheduleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (scheduleToolbar == null) {
        break missingId;
      }
      WCustomToolbarBinding.bind(scheduleToolbar);

      id = R.id.storeScheduleTitle;
      AppCompatTextView storeScheduleTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (storeScheduleTitle == null) {
        break missingId;
      }

      id = R.id.storeScheduleValue;
      AppCompatTextView storeScheduleValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (storeScheduleValue == null) {
        break missingId;
      }

      id = R.id.toolbarRoot;
      AppBarLayout toolbarRoot = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoot == null) {
        break missingId;
      }

      return new FrStoreScheduleBinding(root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
