/*
 * Binds R.layout.fragment_product_detail, a ConstraintLayout root for the product screen, and
 * exposes 30 child views through public final fields. inflate creates the tree and calls bind.
 * bind walks 42 ids: first a run sorted by id name from assortmentRecycler to weightDisclaimer,
 * then a second sorted run from addToCartButton to unavailableView. Each lookup either yields a
 * view of the expected class or stops the walk, and only a complete walk reaches the constructor.
 * bind requires all 42 ids to resolve while storing 30 children.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

import me.relex.circleindicator.CircleIndicator3;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.OfferBadgeView;
import ru.sylavan.app.presentation.PriceView;
import ru.sylavan.app.presentation.ProductDescriptionView;
import ru.sylavan.app.presentation.ProductNutrientsView;
import ru.sylavan.app.presentation.custom.view.AddToCartButton;
import ru.sylavan.app.presentation.custom.view.NewDisclaimerView;
import ru.sylavan.app.presentation.widget.InfoView;
import ru.sylavan.app.presentation.widget.StandardLoadingView;
import ru.sylavan.app.presentation.widget.quantitypicker.DetailedProductQuantityPicker;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_product_detail: the root and the views the product screen uses are stored;
 * every child looked up is required, so the layout cannot drop any of them without bind throwing.
 */
public final class FragmentProductDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * addToCartButton and cartButton are different ids: the first is an AddToCartButton stored here,
   * the second a DetailedProductQuantityPicker that bind only checks.
   */
  @NonNull
  public final AddToCartButton addToCartButton;

  /**
   * available, brand and findProduct share the ProductDescriptionView type, so only their
   * constructor position tells them apart.
   */
  @NonNull
  public final ProductDescriptionView available;

  @NonNull
  public final OfferBadgeView badgeView;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final ProductDescriptionView brand;

  /**
   * One of three stored RecyclerViews, with primaryAttribute and productAdditionalRecycler, which
   * are likewise told apart only by constructor position.
   */
  @NonNull
  public final RecyclerView carouselRecyclerView;

  @NonNull
  public final FrameLayout cartContainer;

  @NonNull
  public final CircleIndicator3 circleIndicator;

  @NonNull
  public final TextView conditionTextView;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * disclaimerView and the looked-up weightDisclaimer are both NewDisclaimerView, and only
   * disclaimerView is kept in a field.
   */
  @NonNull
  public final NewDisclaimerView disclaimerView;

  @NonNull
  public final ProductDescriptionView findProduct;

  @NonNull
  public final InfoView fullscreenErrorView;

  /**
   * Typed AppCompatCheckBox, so unlike the ImageView fields it exposes isChecked and setChecked.
   */
  @NonNull
  public final AppCompatCheckBox imageViewFavoriteButton;

  @NonNull
  public final ImageView imageviewBackButton;

  @NonNull
  public final LinearLayout llLeftTopCornerBadgesContainer;

  @NonNull
  public final StandardLoadingView loadingView;

  @NonNull
  public final ProductNutrientsView nutrientsContainer;

  @NonNull
  public final ImageView ownProductionBadge;

  @NonNull
  public final PriceView priceView;

  @NonNull
  public final RecyclerView primaryAttribute;

  @NonNull
  public final RecyclerView productAdditionalRecycler;

  @NonNull
  public final ViewPager2 productImages;

  @NonNull
  public final NestedScrollView productScrollView;

  @NonNull
  public final View shadowView;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final TextView textViewAboutProductButton;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewWeight;

  @NonNull
  public final TextView unavailableView;

  /**
   * Thirty-one positional parameters, root first; same-typed ones such as the five TextViews or
   * the three FrameLayouts can be swapped without a compile error, so bind must pass its arguments
   * in exactly this order.
   */
  public FragmentProductDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddToCartButton addToCartButton,
      @NonNull ProductDescriptionView available,
      @NonNull OfferBadgeView badgeView,
      @NonNull FrameLayout bottomContainer,
      @NonNull ProductDescriptionView brand,
      @NonNull RecyclerView carouselRecyclerView,
      @NonNull FrameLayout cartContainer,
      @NonNull CircleIndicator3 circleIndicator,
      @NonNull TextView conditionTextView,
      @NonNull FrameLayout contentContainer,
      @NonNull NewDisclaimerView disclaimerView,
      @NonNull ProductDescriptionView findProduct,
      @NonNull InfoView fullscreenErrorView,
      @NonNull AppCompatCheckBox imageViewFavoriteButton,
      @NonNull ImageView imageviewBackButton,
      @NonNull LinearLayout llLeftTopCornerBadgesContainer,
      @NonNull StandardLoadingView loadingView,
      @NonNull ProductNutrientsView nutrientsContainer,
      @NonNull ImageView ownProductionBadge,
      @NonNull PriceView priceView,
      @NonNull RecyclerView primaryAttribute,
      @NonNull RecyclerView productAdditionalRecycler,
      @NonNull ViewPager2 productImages,
      @NonNull NestedScrollView productScrollView,
      @NonNull View shadowView,
      @NonNull Button shareButton,
      @NonNull TextView textViewAboutProductButton,
      @NonNull TextView textViewName,
      @NonNull TextView textViewWeight,
      @NonNull TextView unavailableView) {
    // Each field is final and assigned once, so the references stay fixed to the views of the tree
    // passed in.
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
    this.available = available;
    this.badgeView = badgeView;
    this.bottomContainer = bottomContainer;
    this.brand = brand;
    this.carouselRecyclerView = carouselRecyclerView;
    this.cartContainer = cartContainer;
    this.circleIndicator = circleIndicator;
    this.conditionTextView = conditionTextView;
    this.contentContainer = contentContainer;
    this.disclaimerView = disclaimerView;
    this.findProduct = findProduct;
    this.fullscreenErrorView = fullscreenErrorView;
    this.imageViewFavoriteButton = imageViewFavoriteButton;
    this.imageviewBackButton = imageviewBackButton;
    this.llLeftTopCornerBadgesContainer = llLeftTopCornerBadgesContainer;
    this.loadingView = loadingView;
    this.nutrientsContainer = nutrientsContainer;
    this.ownProductionBadge = ownProductionBadge;
    this.priceView = priceView;
    this.primaryAttribute = primaryAttribute;
    this.productAdditionalRecycler = productAdditionalRecycler;
    this.productImages = productImages;
    this.productScrollView = productScrollView;
    this.shadowView = shadowView;
    this.shareButton = shareButton;
    this.textViewAboutProductButton = textViewAboutProductButton;
    this.textViewName = textViewName;
    this.textViewWeight = textViewWeight;
    this.unavailableView = unavailableView;
  }

  /**
   * Returns the ConstraintLayout root stored by the constructor, which is the view bind received,
   * cast to that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams from its XML layout_ attributes until
    // some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the inflated root itself and not parent.
    View root = inflater.inflate(R.layout.fragment_product_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; on break, the code after the block turns it into the
    // exception message.
    int id;
    missingId: {
      // Lookups stop at the first null, so a layout missing both assortmentRecycler and
      // unavailableView reports only assortmentRecycler.
      id = R.id.assortmentRecycler;
      RecyclerView assortmentRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (assortmentRecycler == null) {
        break missingId;
      }

      id = R.id.available;
      ProductDescriptionView available = (ProductDescriptionView) ViewBindings.findChildViewById(rootView, id);
      if (available == null) {
        break missingId;
      }

      // A ConstraintLayout Barrier is itself a View, so it is found by id like the other children
      // and must be present.
      id = R.id.bRightPhotoCorner;
      Barrier bRightPhotoCorner = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (bRightPhotoCorner == null) {
        break missingId;
      }

      id = R.id.badgeView;
      OfferBadgeView badgeView = (OfferBadgeView) ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.brand;
      ProductDescriptionView brand = (ProductDescriptionView) ViewBindings.findChildViewById(rootView, id);
      if (brand == null) {
        break missingId;
      }

      id = R.id.carouselRecyclerView;
      RecyclerView carouselRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (carouselRecyclerView == null) {
        break missingId;
      }

      // carouselRecyclerViewCombo follows carouselRecyclerView in the order; both must exist,
      // though only the latter reaches a field.
      id = R.id.carouselRecyclerViewCombo;
      RecyclerView carouselRecyclerViewCombo = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (carouselRecyclerViewCombo == null) {
        break missingId;
      }

      // cartButton must be a DetailedProductQuantityPicker; another view type under this id fails
      // the cast with ClassCastException.
      id = R.id.cartButton;
      DetailedProductQuantityPicker cartButton = (DetailedProductQuantityPicker) ViewBindings.findChildViewById(rootView, id);
      if (cartButton == null) {
        break missingId;
      }

      id = R.id.cartButtonContainer;
      FrameLayout cartButtonContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cartButtonContainer == null) {
        break missingId;
      }

      id = R.id.category;
      ProductDescriptionView category = (ProductDescriptionView) ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.circleIndicator;
      CircleIndicator3 circleIndicator = (CircleIndicator3) ViewBindings.findChildViewById(rootView, id);
      if (circleIndicator == null) {
        break missingId;
      }

      // The root cast sits in the middle of the lookups, so a root of another class fails here
      // only after the first eleven children were found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.disclaimerView;
      NewDisclaimerView disclaimerView = (NewDisclaimerView) ViewBindings.findChildViewById(rootView, id);
      if (disclaimerView == null) {
        break missingId;
      }

      id = R.id.findProduct;
      ProductDescriptionView findProduct = (ProductDescriptionView) ViewBindings.findChildViewById(rootView, id);
      if (findProduct == null) {
        break missingId;
      }

      // fullscreenErrorView is an InfoView, the same class FrStoreScheduleBinding requires under
      // an id of the same name.
      id = R.id.fullscreenErrorView;
      InfoView fullscreenErrorView = (InfoView) ViewBindings.findChildViewById(rootView, id);
      if (fullscreenErrorView == null) {
        break missingId;
      }

      id = R.id.imageViewFavoriteButton;
      AppCompatCheckBox imageViewFavoriteButton = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (imageViewFavoriteButton == null) {
        break missingId;
      }

      // imagesContainer is a nested ConstraintLayout; the lookup searches the whole subtree, so
      // views inside it can also be found from rootView.
      id = R.id.imagesContainer;
      ConstraintLayout imagesContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (imagesContainer == null) {
        break missingId;
      }

      id = R.id.imageviewBackButton;
      ImageView imageviewBackButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewBackButton == null) {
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

      // loadingView must be a StandardLoadingView, and any other view class under this id fails
      // the cast.
      id = R.id.loadingView;
      StandardLoadingView loadingView = (StandardLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.nutrientsContainer;
      ProductNutrientsView nutrientsContainer = (ProductNutrientsView) ViewBindings.findChildViewById(rootView, id);
      if (nutrientsContainer == null) {
        break missingId;
      }

      id = R.id.priceView;
      PriceView priceView = (PriceView) ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.primaryAttribute;
      RecyclerView primaryAttribute = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (primaryAttribute == null) {
        break missingId;
      }

      id = R.id.productAdditionalRecycler;
      RecyclerView productAdditionalRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (productAdditionalRecycler == null) {
        break missingId;
      }

      id = R.id.productImages;
      ViewPager2 productImages = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (productImages == null) {
        break missingId;
      }

      // productScrollView is a NestedScrollView; views inside its scrolled content remain
      // reachable because the lookup walks the full subtree.
      id = R.id.productScrollView;
      NestedScrollView productScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (productScrollView == null) {
        break missingId;
      }

      // Typed as plain View because it is used as a bare shadow.
      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      // The cast is to android.widget.Button, so subclasses such as MaterialButton or
      // AppCompatButton in the layout also pass.
      id = R.id.shareButton;
      Button shareButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.textView_aboutProductButton;
      TextView textViewAboutProductButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewAboutProductButton == null) {
        break missingId;
      }

      // The id textView_name maps to the textViewName variable and field: underscores in ids
      // become camel case in the names used here.
      id = R.id.textView_name;
      TextView textViewName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textView_weight;
      TextView textViewWeight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewWeight == null) {
        break missingId;
      }

      // toolbarContainer and weightDisclaimer close the first sorted run; both are required, but
      // neither is stored.
      id = R.id.toolbarContainer;
      ConstraintLayout toolbarContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.weightDisclaimer;
      NewDisclaimerView weightDisclaimer = (NewDisclaimerView) ViewBindings.findChildViewById(rootView, id);
      if (weightDisclaimer == null) {
        break missingId;
      }

      // From here on the cast is implicit: findChildViewById is generic, so the assignment infers
      // the type, and a wrong class still throws ClassCastException at this line.
      id = R.id.addToCartButton;
      AddToCartButton addToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      // bottomContainer, cartContainer and contentContainer are all FrameLayouts, each checked
      // against its own id, so swapping two of them in the layout raises no error here.
      id = R.id.bottomContainer;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.cartContainer;
      FrameLayout cartContainer = ViewBindings.findChildViewById(rootView, id);
      if (cartContainer == null) {
        break missingId;
      }

      id = R.id.conditionTextView;
      TextView conditionTextView = ViewBindings.findChildViewById(rootView, id);
      if (conditionTextView == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // The check is for ImageView, so subclasses such as AppCompatImageView also satisfy it.
      id = R.id.ownProductionBadge;
      ImageView ownProductionBadge = ViewBindings.findChildViewById(rootView, id);
      if (ownProductionBadge == null) {
        break missingId;
      }

      // This is the last required lookup; reaching the constructor below means all 42 ids resolved
      // to views of the expected classes.
      id = R.id.unavailableView;
      TextView unavailableView = ViewBindings.findChildViewById(rootView, id);
      if (unavailableView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the lookup order: addToCartButton
      // comes second here, though it was found among the last.
      return new FragmentProductDetailBinding(root, addToCartButton, available, badgeView, bottomContainer, brand, carouselRecyclerView, cartContainer, circleIndicator, conditionTextView, contentContainer, disclaimerView, findProduct, fullscreenErrorView, imageViewFavoriteButton, imageviewBackButton, llLeftTopCornerBadgesContainer, loadingView, nutrientsContainer, ownProductionBadge, priceView, primaryAttribute, productAdditionalRecycler, productImages, productScrollView, shadowView, shareButton, textViewAboutProductButton, textViewName, textViewWeight, unavailableView);
    }
    // For an absent badgeView, the message reads Missing required view with ID: followed by a name
    // of the form package:id/badgeView.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's @NonNull return: callers get either a
    // complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
