/*
 * Binds the basket_product_preview_item layout, exposing its ConstraintLayout root and four
 * children: the price and quantity labels, the preview image and the product name. Callers inflate
 * through one of the inflate methods or hand an existing view to bind. bind looks up priceView,
 * productPreviewImage, productPreviewName and quantityText in that order, and constructs the
 * binding only when all four are present.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.sylavan.app.R;

public final class BasketProductPreviewItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The four child fields are final, so they keep pointing at the views found when the binding was
   * built.
   */
  @NonNull
  public final TextView priceView;

  @NonNull
  public final ShapeableImageView productPreviewImage;

  @NonNull
  public final TextView productPreviewName;

  @NonNull
  public final TextView quantityText;

  public BasketProductPreviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView priceView, @NonNull ShapeableImageView productPreviewImage,
      @NonNull TextView productPreviewName, @NonNull TextView quantityText) {
    this.rootView = rootView;
    this.priceView = priceView;
    this.productPreviewImage = productPreviewImage;
    this.productPreviewName = productPreviewName;
    this.quantityText = quantityText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketProductPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false and then calling addView gives the same attached result. It
   * also keeps the inflater's return value as the layout root that bind expects.
   */
  @NonNull
  public static BasketProductPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.basket_product_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketProductPreviewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. With priceView and
      // productPreviewImage present but productPreviewName absent, quantityText is never searched
      // and the error names productPreviewName.
      id = R.id.priceView;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.productPreviewImage;
      ShapeableImageView productPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (productPreviewImage == null) {
        break missingId;
      }

      id = R.id.productPreviewName;
      TextView productPreviewName = ViewBindings.findChildViewById(rootView, id);
      if (productPreviewName == null) {
        break missingId;
      }

      id = R.id.quantityText;
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      return new BasketProductPreviewItemBinding((ConstraintLayout) rootView, priceView,
          productPreviewImage, productPreviewName, quantityText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
