/*
 * Checks that the fr_scanner_intro layout has its info view, included toolbar and toolbar root,
 * then wraps only the ConstraintLayout root. Callers get nothing but getRoot.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.InfoView;

import androidx.viewbinding.ViewBinding;

public final class FrScannerIntroBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public FrScannerIntroBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrScannerIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrScannerIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fr_scanner_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrScannerIntroBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.infoView;
      InfoView infoView = (InfoView) ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.scannerFrToolbar;
      View scannerFrToolbar = ViewBindings.findChildViewById(rootView, id);
      if (scannerFrToolbar == null) {
        break missingId;
      }
      // The nested binding is built only for its checks and then dropped. A missing child inside
      // it throws from WToolbarBinding.bind before toolbarRoot is looked up.
      WToolbarBinding binding_scannerFrToolbar = WToolbarBinding.bind(scannerFrToolbar);

      id = R.id.toolbarRoot;
      // Must be a material AppBarLayout; a view of another type throws ClassCastException instead
      // of the missing-view error.
      AppBarLayout toolbarRoot = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoot == null) {
        break missingId;
      }

      return new FrScannerIntroBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
