/*
 * Binds a product attribute row whose whole layout is one ProductDescriptionView, so rootView and
 * attributeView are the same object and no child lookup takes place. inflate creates
 * R.layout.row_product_attribute and passes the result straight to bind.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.ProductDescriptionView;

import androidx.viewbinding.ViewBinding;

public final class RowProductAttributeBinding implements ViewBinding {
  @NonNull
  public final ProductDescriptionView rootView;

  @NonNull
  public final ProductDescriptionView attributeView;

  public RowProductAttributeBinding(@NonNull ProductDescriptionView rootView,
      @NonNull ProductDescriptionView attributeView) {
    this.rootView = rootView;
    this.attributeView = attributeView;
  }

  @Override
  @NonNull
  public ProductDescriptionView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies LayoutParams. addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_product_attribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductAttributeBinding bind(@NonNull View rootView) {
    // Needed because casting null would succeed and store null in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a ProductDescriptionView.
    ProductDescriptionView attributeView = (ProductDescriptionView) rootView;

    return new RowProductAttributeBinding((ProductDescriptionView) rootView, attributeView);
  }
}
