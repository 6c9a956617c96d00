/*
 * Binds the goods card row. inflate creates R.layout.row_goods, and bind finds the card's children
 * beneath a MaterialCardView root: the offer badge, the badge containers, the preview image, the
 * image pager with its indicator, the price, name and weight, the favorite icon and a ComposeView
 * quantity picker. bind performs seventeen lookups but keeps sixteen results, because
 * descriptionContainer is only checked for presence. Callers receive either a binding whose fields
 * are all non-null or a NullPointerException naming the first missing id. The binding only holds
 * the views. Filling them, such as setting an adapter on the ViewPager2, is left to whoever holds
 * the binding.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.OfferBadgeView;
import ru.sylavan.app.presentation.PriceView;
import ru.sylavan.app.presentation.widget.IndefinitePagerIndicator;

import androidx.viewbinding.ViewBinding;

public final class RowGoodsBinding implements ViewBinding {
  /**
   * The MaterialCardView that getRoot returns. bind casts the given view to this type only after
   * all children were found.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final OfferBadgeView badgeView;

  @NonNull
  public final View cornerBackground;

  @NonNull
  public final ConstraintLayout generalView;

  @NonNull
  public final ImageView imageViewAddToFavorite;

  @NonNull
  public final ImageView imageViewPreview;

  /**
   * The binding holds this indicator and ownProductViewPager as separate fields and does not link
   * them.
   */
  @NonNull
  public final IndefinitePagerIndicator indefinitePagerIndicator;

  @NonNull
  public final View infoPoint;

  @NonNull
  public final FrameLayout ivRightBottomCornerBadgeContainer;

  @NonNull
  public final ImageView ivRightPhotoCornerBadgeIcon;

  @NonNull
  public final LinearLayout llLeftTopCornerBadgesContainer;

  @NonNull
  public final LinearLayout llUnderPriceBadgesContainer;

  @NonNull
  public final ViewPager2 ownProductViewPager;

  @NonNull
  public final PriceView priceView;

  /**
   * A ComposeView. The binding exposes only the view, so any Compose content must be set on it by
   * the caller.
   */
  @NonNull
  public final ComposeView quantityPicker;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewWeight;

  /**
   * The argument order matches the field declaration order, and bind passes the root plus sixteen
   * children in exactly this order. Adding a view therefore means changing the fields, this
   * signature and the call in bind together.
   */
  public RowGoodsBinding(@NonNull MaterialCardView rootView, @NonNull OfferBadgeView badgeView,
      @NonNull View cornerBackground,
      @NonNull ConstraintLayout generalView, @NonNull ImageView imageViewAddToFavorite,
      @NonNull ImageView imageViewPreview,
      @NonNull IndefinitePagerIndicator indefinitePagerIndicator, @NonNull View infoPoint,
      @NonNull FrameLayout ivRightBottomCornerBadgeContainer,
      @NonNull ImageView ivRightPhotoCornerBadgeIcon,
      @NonNull LinearLayout llLeftTopCornerBadgesContainer,
      @NonNull LinearLayout llUnderPriceBadgesContainer, @NonNull ViewPager2 ownProductViewPager,
      @NonNull PriceView priceView, @NonNull ComposeView quantityPicker,
      @NonNull TextView textViewName, @NonNull TextView textViewWeight) {
    this.rootView = rootView;
    this.badgeView = badgeView;
    this.cornerBackground = cornerBackground;
    this.generalView = generalView;
    this.imageViewAddToFavorite = imageViewAddToFavorite;
    this.imageViewPreview = imageViewPreview;
    this.indefinitePagerIndicator = indefinitePagerIndicator;
    this.infoPoint = infoPoint;
    this.ivRightBottomCornerBadgeContainer = ivRightBottomCornerBadgeContainer;
    this.ivRightPhotoCornerBadgeIcon = ivRightPhotoCornerBadgeIcon;
    this.llLeftTopCornerBadgesContainer = llLeftTopCornerBadgesContainer;
    this.llUnderPriceBadgesContainer = llUnderPriceBadgesContainer;
    this.ownProductViewPager = ownProductViewPager;
    this.priceView = priceView;
    this.quantityPicker = quantityPicker;
    this.textViewName = textViewName;
    this.textViewWeight = textViewWeight;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates on its own without a parent, so the layout_* attributes on the root are not turned
    // into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation still uses parent to build LayoutParams. If attachToParent is true and
    // parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.row_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGoodsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Every break below is preceded by an assignment to id, so after the block id names the lookup
    // that failed.
    missingId: {
      id = R.id.badgeView;
      // findChildViewById walks the children of rootView and searches each subtree, so rootView
      // itself is never matched. A match of a different class than the cast expects throws
      // ClassCastException instead of breaking out.
      OfferBadgeView badgeView = (OfferBadgeView) ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.cornerBackground;
      View cornerBackground = ViewBindings.findChildViewById(rootView, id);
      if (cornerBackground == null) {
        break missingId;
      }

      // Required to be present, but not kept in the binding.
      id = R.id.descriptionContainer;
      // A null result breaks out like the other lookups, so a layout without this container cannot
      // bind even though no field needs it.
      if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.generalView;
      ConstraintLayout generalView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (generalView == null) {
        break missingId;
      }

      id = R.id.imageViewAddToFavorite;
      ImageView imageViewAddToFavorite = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewAddToFavorite == null) {
        break missingId;
      }

      id = R.id.imageViewPreview;
      ImageView imageViewPreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewPreview == null) {
        break missingId;
      }

      id = R.id.indefinitePagerIndicator;
      IndefinitePagerIndicator indefinitePagerIndicator = (IndefinitePagerIndicator) ViewBindings.findChildViewById(rootView, id);
      if (indefinitePagerIndicator == null) {
        break missingId;
      }

      id = R.id.infoPoint;
      View infoPoint = ViewBindings.findChildViewById(rootView, id);
      if (infoPoint == null) {
        break missingId;
      }

      id = R.id.ivRightBottomCornerBadgeContainer;
      FrameLayout ivRightBottomCornerBadgeContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (ivRightBottomCornerBadgeContainer == null) {
        break missingId;
      }

      id = R.id.ivRightPhotoCornerBadgeIcon;
      ImageView ivRightPhotoCornerBadgeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRightPhotoCornerBadgeIcon == null) {
        break missingId;
      }

      id = R.id.llLeftTopCornerBadgesContainer;
      LinearLayout llLeftTopCornerBadgesContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLeftTopCornerBadgesContainer == null) {
        break missingId;
      }

      id = R.id.llUnderPriceBadgesContainer;
      LinearLayout llUnderPriceBadgesContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llUnderPriceBadgesContainer == null) {
        break missingId;
      }

      id = R.id.ownProductViewPager;
      ViewPager2 ownProductViewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (ownProductViewPager == null) {
        break missingId;
      }

      id = R.id.priceView;
      PriceView priceView = (PriceView) ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.quantityPicker;
      // The quantity picker must be a ComposeView in the layout. Any other class fails the cast
      // instead of being reported as a missing id.
      ComposeView quantityPicker = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (quantityPicker == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewWeight;
      TextView textViewWeight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewWeight == null) {
        break missingId;
      }

      // Reached only if all seventeen lookups succeeded.
      return new RowGoodsBinding((MaterialCardView) rootView, badgeView, cornerBackground,
          generalView, imageViewAddToFavorite, imageViewPreview,
          indefinitePagerIndicator, infoPoint, ivRightBottomCornerBadgeContainer,
          ivRightPhotoCornerBadgeIcon, llLeftTopCornerBadgesContainer,
          llUnderPriceBadgesContainer, ownProductViewPager, priceView, quantityPicker, textViewName,
          textViewWeight);
    }
    // The resource name has the form package:type/entry, for example ending in id/textViewWeight
    // when the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, with that name appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
