/*
 * Binds the li_text_banner layout, whose root is a MaterialCardView, and exposes the banner image,
 * title, subtitle and placeholder image as fields. inflate creates the tree and passes it to bind,
 * which looks up four children in order and throws on the first one absent. The root is stored
 * twice, as rootView and as rootCard, so both fields refer to the same card.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.AcrobatTextView;
import ru.sylavan.app.presentation.widget.GlobusTextView;

public final class LiTextBannerBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView bannerImage;

  @NonNull
  public final AcrobatTextView bannerSubtitle;

  /**
   * Typed as GlobusTextView, while the subtitle uses AcrobatTextView. A view of another class
   * under this ID makes bind fail with ClassCastException.
   */
  @NonNull
  public final GlobusTextView bannerTitle;

  @NonNull
  public final AppCompatImageView placeholderImage;

  /**
   * Same object as rootView. bind gets it by casting the root rather than by an ID lookup, so no
   * child view is required for it.
   */
  @NonNull
  public final MaterialCardView rootCard;

  /**
   * Stores the arguments as given with no checks; bind passes the same view for rootView and
   * rootCard.
   */
  public LiTextBannerBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView bannerImage, @NonNull AcrobatTextView bannerSubtitle,
      @NonNull GlobusTextView bannerTitle, @NonNull AppCompatImageView placeholderImage,
      @NonNull MaterialCardView rootCard) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.bannerSubtitle = bannerSubtitle;
    this.bannerTitle = bannerTitle;
    this.placeholderImage = placeholderImage;
    this.rootCard = rootCard;
  }

  @NonNull
  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiTextBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiTextBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only provides layout params; the root is added below
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.li_text_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiTextBannerBinding bind(@NonNull View rootView) {
    // Required children are checked in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bannerImage;
      AppCompatImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.bannerSubtitle;
      AcrobatTextView bannerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerSubtitle == null) {
        break missingId;
      }

      id = R.id.bannerTitle;
      GlobusTextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      id = R.id.placeholderImage;
      AppCompatImageView placeholderImage = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImage == null) {
        break missingId;
      }

      // No lookup is needed here because the layout root is the card itself.
      MaterialCardView rootCard = (MaterialCardView) rootView;

      return new LiTextBannerBinding((MaterialCardView) rootView, bannerImage, bannerSubtitle,
          bannerTitle, placeholderImage, rootCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
