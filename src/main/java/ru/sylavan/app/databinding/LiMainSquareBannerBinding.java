/*
 * Holds the views of a square banner card: the CardView root, an AdvertisingLabelView and the
 * banner ImageView. Either inflate overload creates the layout and hands it to bind. bind looks up
 * each required child and throws if one is absent, so the eridView and squareBannerImage fields of
 * a returned binding are never null.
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

public final class LiMainSquareBannerBinding implements ViewBinding {
  public final CardView rootView;

  public final AdvertisingLabelView eridView;

  /**
   * The same CardView object as rootView, since bind fills both from one cast of the root.
   */
  public final CardView mainSquareBanner;

  public final ImageView squareBannerImage;

  public LiMainSquareBannerBinding(CardView rootView,
      AdvertisingLabelView eridView, CardView mainSquareBanner,
      ImageView squareBannerImage) {
    this.rootView = rootView;
    this.eridView = eridView;
    this.mainSquareBanner = mainSquareBanner;
    this.squareBannerImage = squareBannerImage;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static LiMainSquareBannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; when attachToParent is true the root is added afterwards
   * with addView, so parent must then be non-null.
   */
  public static LiMainSquareBannerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_main_square_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LiMainSquareBannerBinding bind(View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it still names the view that was not
    // found. For example, a missing image leaves id at R.id.squareBannerImage, and the exception
    // message reports that resource name.
    missingId: {
      id = R.id.erid_view_li_square_banner;
      AdvertisingLabelView eridView =
          (AdvertisingLabelView) ViewBindings.findChildViewById(rootView, id);
      if (eridView == null) {
        break missingId;
      }

      CardView mainSquareBanner = (CardView) rootView;

      id = R.id.squareBannerImage;
      ImageView squareBannerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (squareBannerImage == null) {
        break missingId;
      }

      return new LiMainSquareBannerBinding((CardView) rootView, eridView, mainSquareBanner,
          squareBannerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
