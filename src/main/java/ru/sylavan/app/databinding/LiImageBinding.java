/*
 * Inflates li_image and binds an ImageView and a placeholder AppCompatImageView beneath a
 * ConstraintLayout root. bind requires both images, imageView first, throwing with the first
 * missing id, and the binding keeps direct references to both.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class LiImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as the general ImageView, so the view behind id imageView may be any ImageView subclass;
   * placeholderImageView must be an AppCompatImageView or bind's cast throws.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatImageView placeholderImageView;

  public LiImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull AppCompatImageView placeholderImageView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.placeholderImageView = placeholderImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // inflate is called with attachToRoot false so the returned View is the li_image root that
    // bind expects; when attachToParent is true it is added to parent afterwards, which then must
    // not be null.
    View root = inflater.inflate(R.layout.li_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.placeholderImageView;
      AppCompatImageView placeholderImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (placeholderImageView == null) {
        break missingId;
      }

      return new LiImageBinding((ConstraintLayout) rootView, imageView, placeholderImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
