/*
 * Binds the bs_save_card_info layout but keeps only its ConstraintLayout root. bind still requires
 * six children to be present: btn_ok, ic_info, loadingView, tv_disclaimer_text,
 * tv_disclaimer_title and view_header, checked in that order. The first one missing ends in
 * NullPointerException with its resource name. Callers that need the button, loading view or texts
 * must find them through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.StandardLoadingView;

public final class BsSaveCardInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public BsSaveCardInfoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsSaveCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsSaveCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bs_save_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsSaveCardInfoBinding bind(@NonNull View rootView) {
    int id;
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
      // The generic lookup result is cast to StandardLoadingView on assignment. A view of another
      // class under this ID would throw ClassCastException here.
      StandardLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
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

      // All six lookups have succeeded at this point. None of them is passed on, so the binding
      // holds just the root.
      return new BsSaveCardInfoBinding((ConstraintLayout) rootView);
    }
    // For example, when view_header is the only absent child, id was last set to R.id.view_header
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
