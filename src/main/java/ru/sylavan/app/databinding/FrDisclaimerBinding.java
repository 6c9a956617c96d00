/*
 * Inflates or wraps fr_disclaimer. bind looks up each required id in order and builds the binding
 * from the root and four of the found views. ic_info, tv_18_plus, tv_disclaimer_title and
 * view_header are only checked and not stored. The first id that finds no view ends bind with a
 * NullPointerException naming it.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.InfoView;
import ru.sylavan.app.presentation.widget.StandardLoadingView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for fr_disclaimer; it keeps the root and the views DisclaimerBottomSheet uses, and the
 * eight child lookups fail fast if any view is missing.
 */
public final class FrDisclaimerBinding implements ViewBinding {
  /**
   * The root view, cast to ConstraintLayout once every child lookup has passed.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as AppCompatButton, so a view of an unrelated class under btn_ok makes bind throw
   * ClassCastException at the assignment.
   */
  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final StandardLoadingView loadingView;

  @NonNull
  public final TextView tvDisclaimerText;

  /**
   * An InfoView taken from the view_info id, the last of the eight lookups.
   */
  @NonNull
  public final InfoView viewInfo;

  public FrDisclaimerBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnOk,
      @NonNull StandardLoadingView loadingView, @NonNull TextView tvDisclaimerText,
      @NonNull InfoView viewInfo) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.loadingView = loadingView;
    this.tvDisclaimerText = tvDisclaimerText;
    this.viewInfo = viewInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point. When attachToParent is true, the
    // next step adds the root to it and needs it non-null.
    View root = inflater.inflate(R.layout.fr_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrDisclaimerBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so the throw after a break names the view that was absent.
    int id;
    // A break from any null check jumps past the constructor call to the exception.
    missingId: {
      id = R.id.btn_ok;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ic_info;
      ImageView icInfo = ViewBindings.findChildViewById(rootView, id);
      if (icInfo == null) {
        break missingId;
      }

      id = R.id.loadingView;
      StandardLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_18_plus;
      TextView tv18Plus = ViewBindings.findChildViewById(rootView, id);
      if (tv18Plus == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer_text;
      TextView tvDisclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimerText == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer_title;
      TextView tvDisclaimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimerTitle == null) {
        break missingId;
      }

      id = R.id.view_header;
      FrameLayout viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      id = R.id.view_info;
      InfoView viewInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewInfo == null) {
        break missingId;
      }

      // Only the four views that have fields are passed on. The others served just as presence
      // checks.
      return new FrDisclaimerBinding((ConstraintLayout) rootView, btnOk, loadingView, tvDisclaimerText, viewInfo);
    }
    // For example, a layout lacking tv_18_plus produces a message ending in id/tv_18_plus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
