/*
 * Inflates li_image_banner, whose root is a MaterialCardView, and binds the bannerImage and
 * placeholderImage views found beneath it. The root is exposed twice, as rootView and as card,
 * both pointing at the same object, so changes made through either affect one card.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class LiImageBannerBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView bannerImage;

  @NonNull
  public final AppCompatImageView placeholderImage;

  /**
   * Same instance as rootView; bind takes it from the cast root, not from a lookup, and
   * ViewBindings.findChildViewById never returns the root itself.
   */
  @NonNull
  public final MaterialCardView card;

  public LiImageBannerBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView bannerImage, @NonNull AppCompatImageView placeholderImage,
      @NonNull MaterialCardView card) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.placeholderImage = placeholderImage;
    this.card = card;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiImageBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiImageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_image_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiImageBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.bannerImage;
      AppCompatImageView bannerImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      // Both images are required; this check runs only after bannerImage is found, so a layout
      // lacking both reports bannerImage.
      id = R.id.placeholderImage;
      AppCompatImageView placeholderImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (placeholderImage == null) {
        break missingId;
      }

      // This cast and the one in the constructor call both throw ClassCastException if the root is
      // not a MaterialCardView.
      MaterialCardView card = (MaterialCardView) rootView;

      return new LiImageBannerBinding((MaterialCardView) rootView, bannerImage, placeholderImage,
          card);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
