/*
 * Binds the promotion row. inflate creates R.layout.row_promotion, and bind finds the banner image
 * and the title beneath a ConstraintLayout root. The banner field is filled from the id
 * squareBannerImage, the same id RowCategoryBinding uses. Each lookup is scoped to its own root,
 * so the shared id does not mix the two layouts.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class RowPromotionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView bannerImage;

  @NonNull
  public final AppCompatTextView titleText;

  public RowPromotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView bannerImage, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so LayoutParams come from parent. addView runs only when
    // requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.row_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPromotionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The field name and the id differ: bannerImage is read from squareBannerImage.
      id = R.id.squareBannerImage;
      RoundedImageView bannerImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only with both children found. A root that is not a ConstraintLayout fails the
      // cast with ClassCastException.
      return new RowPromotionBinding((ConstraintLayout) rootView, bannerImage, titleText);
    }
    // The id still held is the one that failed, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
