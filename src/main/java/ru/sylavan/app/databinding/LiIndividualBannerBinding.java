/*
 * Inflates li_individual_banner and verifies that its FrameLayout root contains an ImageView
 * bannerImage, a CardView bannerImageCard and TextViews text and title, checked in that order.
 * None of these children is stored; the binding exposes only the root, and bind throws a
 * NullPointerException naming the first absent id.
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
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class LiIndividualBannerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LiIndividualBannerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiIndividualBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiIndividualBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the banner root; attaching is done by addView
    // when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.li_individual_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiIndividualBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.bannerImage;
      ImageView bannerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.bannerImageCard;
      // bannerImageCard must be an androidx CardView or subclass; a different view type with this
      // id throws ClassCastException rather than the missing-view error.
      CardView bannerImageCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (bannerImageCard == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires the inflated root to be a
      // FrameLayout.
      return new LiIndividualBannerBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
