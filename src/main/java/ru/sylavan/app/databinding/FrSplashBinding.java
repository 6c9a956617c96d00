/*
 * Wraps the fr_splash layout, rooted in a ConstraintLayout, and exposes its info view and progress
 * bar. The inflate overloads inflate the layout detached, optionally attach it, then call bind.
 * bind requires imageView2, infoView and progressBar in that order and throws for the first one
 * missing.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.InfoView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds three final references, built only after every lookup in bind succeeds.
 */
public final class FrSplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final InfoView infoView;

  @NonNull
  public final ProgressBar progressBar;

  public FrSplashBinding(@NonNull ConstraintLayout rootView, @NonNull InfoView infoView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.infoView = infoView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fr_splash, parent, false);
    // With attachToParent true, a non-null parent is required because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. The cast runs after all three lookups, so missing
   * children are reported first.
   */
  @NonNull
  public static FrSplashBinding bind(@NonNull View rootView) {
    // The first required child view that is missing breaks out and is reported by its ID.
    int id;
    missingId: {
      // imageView2 must exist and be an AppCompatImageView, though the binding keeps no field for
      // it.
      id = R.id.imageView2;
      AppCompatImageView imageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.infoView;
      InfoView infoView = (InfoView) ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FrSplashBinding((ConstraintLayout) rootView, infoView, progressBar);
    }
    // id is left at the failed lookup, for instance R.id.progressBar if only the progress bar is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
