/*
 * Holds the views of a universal banner card: the CardView root, an AdvertisingLabelView and the
 * banner image. inflate creates the layout and always finishes in bind, which requires both
 * children and throws a NullPointerException naming the first one that is absent.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.custom.view.AdvertisingLabelView;

import androidx.viewbinding.ViewBindings;

public final class LiMainUniversalBannerBinding implements ViewBinding {
  public final CardView rootView;

  public final AdvertisingLabelView eridView;

  /**
   * Refers to the same CardView as rootView; both come from one cast in bind.
   */
  public final CardView mainUniversalBanner;

  public final ImageView universalBannerImage;

  public LiMainUniversalBannerBinding(CardView rootView,
      AdvertisingLabelView eridView, CardView mainUniversalBanner,
      ImageView universalBannerImage) {
    this.rootView = rootView;
    this.eridView = eridView;
    this.mainUniversalBanner = mainUniversalBanner;
    this.universalBannerImage = universalBannerImage;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static LiMainUniversalBannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When given, the parent supplies layout params for the root. Attaching is done separately
   * through addView, which throws if attachToParent is true and parent is null.
   */
  public static LiMainUniversalBannerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_main_universal_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LiMainUniversalBannerBinding bind(View rootView) {
    int id;
    missingId: {
      // Looks up R.id.erid_view, a different id from the one the square banner binding uses for
      // its label.
      id = R.id.erid_view;
      AdvertisingLabelView eridView =
          (AdvertisingLabelView) ViewBindings.findChildViewById(rootView, id);
      if (eridView == null) {
        break missingId;
      }

      CardView mainUniversalBanner = (CardView) rootView;

      id = R.id.universalBannerImage;
      ImageView universalBannerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (universalBannerImage == null) {
        break missingId;
      }

      return new LiMainUniversalBannerBinding((CardView) rootView, eridView, mainUniversalBanner,
          universalBannerImage);
    }
    // Resources.getResourceName gives the full package:type/entry name, so the message identifies
    // exactly which layout id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
