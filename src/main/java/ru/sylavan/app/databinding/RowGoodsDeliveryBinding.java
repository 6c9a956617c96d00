/*
 * Wraps the inflated row_goods_delivery layout, whose root must be a MaterialCardView, in a
 * ViewBinding. Both inflate overloads lead into bind, which checks twenty-seven child IDs one
 * after another in a fixed order. The binding is built only when every check passes. The first ID
 * that findViewById cannot resolve ends the call with a NullPointerException naming that resource.
 * The instance holds the root card, which getRoot hands back to callers.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.OfferBadgeView;
import ru.sylavan.app.presentation.PriceView;
import ru.sylavan.app.presentation.custom.view.UnfocusingEditText;
import ru.sylavan.app.presentation.widget.IndefinitePagerIndicator;

/**
 * Instances normally come from bind, which calls the constructor only after every required child
 * has been found, so a constructed binding means the inflated tree matched the layout's IDs.
 */
public final class RowGoodsDeliveryBinding implements ViewBinding {
  /**
   * The same object bind received, cast from a plain View; getRoot returns exactly this reference.
   */
  @NonNull
  public final MaterialCardView rootView;

  public RowGoodsDeliveryBinding(@NonNull MaterialCardView rootView, @NonNull ImageView addToCartButton,
      @NonNull OfferBadgeView offerBadge, @NonNull LinearLayout offerBadgeContainer,
      @NonNull View cornerBackground, @NonNull ConstraintLayout descriptionContainer,
      @NonNull UnfocusingEditText descriptionText, @NonNull ConstraintLayout detail11Container,
      @NonNull ImageView imageView29, @NonNull ImageView imageView36,
      @NonNull ImageView imageView41, @NonNull ImageView imageView42,
      @NonNull IndefinitePagerIndicator indicator, @NonNull View infoPoint,
      @NonNull ConstraintLayout infoPointContainer, @NonNull TextView infoTrackNumber,
      @NonNull TextView infoTrackNumberLabel, @NonNull ViewPager2 itemsViewPager,
      @NonNull AppCompatImageView navigationIcon,
      @NonNull LinearLayout notReturnedFooterContainer,
      @NonNull PriceView orderGoodsNewPrice, @NonNull LinearLayout priceContainer,
      @NonNull TextView title, @NonNull TextView textView108, @NonNull TextView textView110,
      @NonNull View textView113, @NonNull TextView textView114, @NonNull TextView textView115) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGoodsDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build layout params from, and the new root is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGoodsDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. A non-null parent still lets LayoutInflater build layout
    // params for the root. Adding the view separately below keeps the returned view the layout's
    // own root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.row_goods_delivery, parent, false);
    // If attachToParent is true with a null parent, parent.addView throws NullPointerException, so
    // a parent is required whenever the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGoodsDeliveryBinding bind(@NonNull View rootView) {
    // Each step sets id before its findViewById call, so when a break fires it names exactly the
    // view that was missing.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor and falling to
    // the throw below; reaching the return means all lookups succeeded. The label shares its name
    // with the String declared after it, which Java allows because labels have their own
    // namespace.
    missingId: {
      id = R.id.addToCartButton;
      // findViewById searches rootView and its descendants. Its generic result is cast on
      // assignment, so a view with this ID but a different class throws ClassCastException instead
      // of yielding null.
      ImageView addToCartButton = rootView.findViewById(R.id.addToCartButton);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.offer_badge;
      OfferBadgeView offerBadge = rootView.findViewById(R.id.offer_badge);
      if (offerBadge == null) {
        break missingId;
      }

      id = R.id.offerBadgeContainer;
      LinearLayout offerBadgeContainer = rootView.findViewById(R.id.offerBadgeContainer);
      if (offerBadgeContainer == null) {
        break missingId;
      }

      id = R.id.cornerBackground;
      View cornerBackground = rootView.findViewById(R.id.cornerBackground);
      if (cornerBackground == null) {
        break missingId;
      }

      id = R.id.descriptionContainer;
      ConstraintLayout descriptionContainer = rootView.findViewById(R.id.descriptionContainer);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.description_text;
      UnfocusingEditText descriptionText = rootView.findViewById(R.id.description_text);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.detail11Container;
      ConstraintLayout detail11Container = rootView.findViewById(R.id.detail11Container);
      if (detail11Container == null) {
        break missingId;
      }

      id = R.id.imageView29;
      ImageView imageView29 = rootView.findViewById(R.id.imageView29);
      if (imageView29 == null) {
        break missingId;
      }

      id = R.id.imageView36;
      ImageView imageView36 = rootView.findViewById(R.id.imageView36);
      if (imageView36 == null) {
        break missingId;
      }

      id = R.id.imageView41;
      ImageView imageView41 = rootView.findViewById(R.id.imageView41);
      if (imageView41 == null) {
        break missingId;
      }

      id = R.id.imageView42;
      ImageView imageView42 = rootView.findViewById(R.id.imageView42);
      if (imageView42 == null) {
        break missingId;
      }

      id = R.id.indicator;
      IndefinitePagerIndicator indicator = rootView.findViewById(R.id.indicator);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.infoPoint;
      View infoPoint = rootView.findViewById(R.id.infoPoint);
      if (infoPoint == null) {
        break missingId;
      }

      id = R.id.infoPointContainer;
      ConstraintLayout infoPointContainer = rootView.findViewById(R.id.infoPointContainer);
      if (infoPointContainer == null) {
        break missingId;
      }

      id = R.id.infoTrackNumber;
      TextView infoTrackNumber = rootView.findViewById(R.id.infoTrackNumber);
      if (infoTrackNumber == null) {
        break missingId;
      }

      id = R.id.infoTrackNumberLabel;
      TextView infoTrackNumberLabel = rootView.findViewById(R.id.infoTrackNumberLabel);
      if (infoTrackNumberLabel == null) {
        break missingId;
      }

      id = R.id.items_view_pager;
      ViewPager2 itemsViewPager = rootView.findViewById(R.id.items_view_pager);
      if (itemsViewPager == null) {
        break missingId;
      }

      id = R.id.navigationIcon;
      AppCompatImageView navigationIcon = rootView.findViewById(R.id.navigationIcon);
      if (navigationIcon == null) {
        break missingId;
      }

      id = R.id.notReturnedFooterContainer;
      LinearLayout notReturnedFooterContainer = rootView.findViewById(R.id.notReturnedFooterContainer);
      if (notReturnedFooterContainer == null) {
        break missingId;
      }

      id = R.id.price;
      // The PriceView under R.id.price is passed on as orderGoodsNewPrice, so a missing price view
      // is reported under the resource name price, not the local name.
      PriceView orderGoodsNewPrice = rootView.findViewById(R.id.price);
      if (orderGoodsNewPrice == null) {
        break missingId;
      }

      id = R.id.priceContainer;
      LinearLayout priceContainer = rootView.findViewById(R.id.priceContainer);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.textView108;
      TextView textView108 = rootView.findViewById(R.id.textView108);
      if (textView108 == null) {
        break missingId;
      }

      id = R.id.textView110;
      TextView textView110 = rootView.findViewById(R.id.textView110);
      if (textView110 == null) {
        break missingId;
      }

      id = R.id.textView113;
      // textView113 is resolved as a plain View, so a view of any class with this ID passes the
      // check.
      View textView113 = rootView.findViewById(R.id.textView113);
      if (textView113 == null) {
        break missingId;
      }

      id = R.id.textView114;
      TextView textView114 = rootView.findViewById(R.id.textView114);
      if (textView114 == null) {
        break missingId;
      }

      id = R.id.textView115;
      TextView textView115 = rootView.findViewById(R.id.textView115);
      if (textView115 == null) {
        break missingId;
      }

      // The root cast needs the layout root itself to be a MaterialCardView; calling bind on
      // another view type throws ClassCastException here, after all child checks have passed.
      return new RowGoodsDeliveryBinding((MaterialCardView) rootView, addToCartButton, offerBadge,
          offerBadgeContainer, cornerBackground, descriptionContainer, descriptionText,
          detail11Container, imageView29, imageView36, imageView41, imageView42, indicator,
          infoPoint, infoPointContainer, infoTrackNumber, infoTrackNumberLabel, itemsViewPager,
          navigationIcon, notReturnedFooterContainer, orderGoodsNewPrice, priceContainer,
          title, textView108, textView110, textView113, textView114, textView115);
    }
    // getResourceName returns the package:type/entry form. For example, if infoPoint is absent, id
    // still holds R.id.infoPoint when the break fires, and the message ends with id/infoPoint.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout and binding that do not match surface as this exception; callers never receive a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
