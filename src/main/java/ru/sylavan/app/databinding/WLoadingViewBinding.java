/*
 * Wraps the loading layout's root without any child lookups, so binding cannot fail on a missing
 * id; inflate merges the layout into a parent and binds that parent.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.sylavan.app.R;

/**
 * Keeps references to the layout's Views for quick and type-safe access.
 */
public final class WLoadingViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public WLoadingViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WLoadingViewBinding bind(@NonNull View rootView) {
    // This is the only check here, since bind has no child ids to validate; without it a null root
    // would become a binding that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WLoadingViewBinding((View) rootView);
  }

  @NonNull
  public static WLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.w_loading_view, parent);
    return bind(parent);
  }
}
