/*
 * Binds R.layout.product_additional_info_layout and exposes its root ConstraintLayout, two
 * ImageViews and a title TextView. inflate always inflates detached and hands the root to bind.
 * bind looks up imageView_chevron, imageView_logo and textView_title in that order, keeps all
 * three and throws NullPointerException naming the first missing ID.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

public final class ProductAdditionalInfoLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view with ID imageView_chevron. logoImage holds imageView_logo, and titleText holds
   * textView_title.
   */
  @NonNull
  public final ImageView chevronImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView titleText;

  public ProductAdditionalInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevronImage, @NonNull ImageView logoImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.chevronImage = chevronImage;
    this.logoImage = logoImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductAdditionalInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductAdditionalInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The root is added by hand only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.product_additional_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductAdditionalInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it names exactly the view that was
    // not found.
    missingId: {
      id = R.id.imageView_chevron;
      ImageView chevronImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chevronImage == null) {
        break missingId;
      }

      id = R.id.imageView_logo;
      ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // The cast comes after both image lookups. A missing chevron or logo is reported before a
      // non-ConstraintLayout root throws ClassCastException, while a missing title is only checked
      // after the cast.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.textView_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ProductAdditionalInfoLayoutBinding(clRoot, chevronImage, logoImage, titleText);
    }
    // Turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
