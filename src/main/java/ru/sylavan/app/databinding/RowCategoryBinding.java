/*
 * Binds the category row layout. inflate creates R.layout.row_category, and bind looks up four
 * children beneath a CardView root. The result is either a binding whose fields are all set or an
 * exception naming the first missing id. The advertising label, placeholder image, rounded banner
 * image and title are then reached directly through the binding's fields.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.custom.view.AdvertisingLabelView;

import androidx.viewbinding.ViewBinding;

public final class RowCategoryBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Filled from the view with id erid_view_li_big_banner. The field name does not follow that id.
   */
  @NonNull
  public final AdvertisingLabelView advertisingLabel;

  @NonNull
  public final ImageView placeholderImage;

  /**
   * Uses the id squareBannerImage, which RowPromotionBinding also looks up. Each lookup is scoped
   * to its own root, so the two layouts do not clash.
   */
  @NonNull
  public final RoundedImageView squareBannerImage;

  @NonNull
  public final AppCompatTextView titleText;

  public RowCategoryBinding(@NonNull CardView rootView,
      @NonNull AdvertisingLabelView advertisingLabel, @NonNull ImageView placeholderImage,
      @NonNull RoundedImageView squareBannerImage, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.advertisingLabel = advertisingLabel;
    this.placeholderImage = placeholderImage;
    this.squareBannerImage = squareBannerImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies LayoutParams. Attaching is done by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCategoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing. The first one
      // tried is the one named.
      id = R.id.erid_view_li_big_banner;
      AdvertisingLabelView advertisingLabel = (AdvertisingLabelView) ViewBindings.findChildViewById(rootView, id);
      if (advertisingLabel == null) {
        break missingId;
      }

      id = R.id.placeholderImage;
      ImageView placeholderImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (placeholderImage == null) {
        break missingId;
      }

      id = R.id.squareBannerImage;
      RoundedImageView squareBannerImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (squareBannerImage == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The CardView cast happens only after all four children were found, so a root of another
      // type surfaces here as ClassCastException rather than as a missing id.
      return new RowCategoryBinding((CardView) rootView, advertisingLabel, placeholderImage,
          squareBannerImage, titleText);
    }
    // Converts the failed id into its resource name, so the exception text identifies the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
