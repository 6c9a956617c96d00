/*
 * Binds the product description layout by inflating it into a required parent and then treating
 * that parent as the root. rootView is therefore the caller's ViewGroup rather than a newly
 * created view. bind then finds the divider, logo, description and title beneath it. Unlike the
 * other row bindings, there is no standalone inflate and no attach flag.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class RowProductDescriptionBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View bottomLineDecoration;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  public RowProductDescriptionBinding(@NonNull View rootView,
      @NonNull View bottomLineDecoration, @NonNull ImageView logoImage,
      @NonNull TextView descriptionText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bottomLineDecoration = bottomLineDecoration;
    this.logoImage = logoImage;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout is attached to it during inflation and it is also
    // the view that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated content to parent
    // directly.
    inflater.inflate(R.layout.row_product_description, parent);
    // Binds against parent, not the inflated content, so lookups run over all of parent's children
    // in order. If parent already held a view with one of these ids, that earlier view is the one
    // found.
    return bind(parent);
  }

  @NonNull
  public static RowProductDescriptionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The first id tried is the one reported when several views are missing.
      id = R.id.bottomLineDecoration;
      View bottomLineDecoration = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineDecoration == null) {
        break missingId;
      }

      id = R.id.imageView_logo;
      ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.textView_description;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // No cast is needed here, because the root is kept as a plain View, matching getRoot's
      // return type.
      return new RowProductDescriptionBinding(rootView, bottomLineDecoration, logoImage,
          descriptionText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
