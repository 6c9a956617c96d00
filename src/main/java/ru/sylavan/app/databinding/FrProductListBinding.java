/*
 * Inflates or wraps the fr_product_list layout and verifies, one id at a time, that every view
 * bind() asks for is present below the root. inflate() creates the tree and passes its root to
 * bind(). bind() stops at the first absent id, so a layout change that drops or renames an id
 * surfaces as a NullPointerException naming that id. Several views, such as appBarLayout,
 * bShowMore, bannerTape and guideline, are looked up only to confirm they exist and are not
 * stored. The included productListRecycler layout is wrapped by its own binding.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.custom.view.NewDisclaimerView;
import ru.sylavan.app.presentation.main.catalog.productlist.NestedViewPagerAppBar;
import ru.sylavan.app.presentation.main.catalog.productlist.NestedViewPagerCoordinator;
import ru.sylavan.app.presentation.widget.InfoView;
import ru.sylavan.app.presentation.widget.SearchView;
import ru.sylavan.app.presentation.widget.StandardLoadingView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the product list layout; bind() checks that every listed id exists and
 * keeps the views the screen reads as fields.
 */
public final class FrProductListBinding implements ViewBinding {
  /**
   * The same object bind() received, cast to ConstraintLayout; getRoot() returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View dummyVertivalSpacer;

  @NonNull
  public final View dummyVertivalSpacerMore;
  @NonNull
  public final ImageView imageViewFilterAppliedIndicator;
  @NonNull
  public final ImageView imageViewFilterButton;
  @NonNull
  public final ImageView imageviewBackButton;
  @NonNull
  public final StandardLoadingView loadingView;
  @NonNull
  public final NewDisclaimerView newDisclaimerView;
  /**
   * A binding of the included layout rather than a view; its children are reached through this
   * object.
   */
  @NonNull
  public final WRecyclerBinding productListRecycler;
  @NonNull
  public final SearchView search;
  @NonNull
  public final RecyclerView tagsRecyclerView;
  @NonNull
  public final TextView textViewBanner;
  @NonNull
  public final TextView textViewCategoryName;
  @NonNull
  public final TextView toolbarTitle;

  public final InfoView infoView;

  public final ConstraintLayout toolbarView;

  public final Button buttonSort;

  public final View categoryNameSeparator;

  public final ImageView imageViewBanner;

  /**
   * Stores the references as given without checking them; bind() is the path that ensures each one
   * was found.
   */
  public FrProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dummyVertivalSpacer, @NonNull View dummyVertivalSpacerMore,
      @NonNull ImageView imageViewFilterAppliedIndicator, @NonNull ImageView imageViewFilterButton,
      @NonNull ImageView imageviewBackButton,
      @NonNull StandardLoadingView loadingView, @NonNull NewDisclaimerView newDisclaimerView,
      @NonNull WRecyclerBinding productListRecycler, @NonNull SearchView search,
      @NonNull RecyclerView tagsRecyclerView, @NonNull TextView textViewBanner,
      @NonNull TextView textViewCategoryName, @NonNull TextView toolbarTitle,
      @NonNull InfoView infoView, @NonNull ConstraintLayout toolbarView, @NonNull Button buttonSort,
      @NonNull View categoryNameSeparator, @NonNull ImageView imageViewBanner) {
    this.rootView = rootView;
    this.dummyVertivalSpacer = dummyVertivalSpacer;
    this.dummyVertivalSpacerMore = dummyVertivalSpacerMore;
    this.imageViewFilterAppliedIndicator = imageViewFilterAppliedIndicator;
    this.imageViewFilterButton = imageViewFilterButton;
    this.imageviewBackButton = imageviewBackButton;
    this.loadingView = loadingView;
    this.newDisclaimerView = newDisclaimerView;
    this.productListRecycler = productListRecycler;
    this.search = search;
    this.tagsRecyclerView = tagsRecyclerView;
    this.textViewBanner = textViewBanner;
    this.textViewCategoryName = textViewCategoryName;
    this.toolbarTitle = toolbarTitle;
    this.infoView = infoView;
    this.toolbarView = toolbarView;
    this.buttonSort = buttonSort;
    this.categoryNameSeparator = categoryNameSeparator;
    this.imageViewBanner = imageViewBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, which bind() must receive;
    // passing the parent still lets the inflater build matching layout params.
    View root = inflater.inflate(R.layout.fr_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrProductListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block to the throw below; the return at the end of the
    // block is the only way out with a binding.
    missingId: {
      // The lookup order decides which id is reported when several are missing: only the first
      // absent one in this sequence is named.
      id = R.id.appBarLayout;
      NestedViewPagerAppBar appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bShowMore;
      // The target type comes from the declared local, so a view with this id but of another class
      // throws ClassCastException at this assignment instead of taking the missing-id path.
      MaterialButton bShowMore = ViewBindings.findChildViewById(rootView, id);
      if (bShowMore == null) {
        break missingId;
      }

      id = R.id.bannerContainer;
      ConstraintLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.bannerTape;
      ComposeView bannerTape = ViewBindings.findChildViewById(rootView, id);
      if (bannerTape == null) {
        break missingId;
      }

      id = R.id.bttnAdd;
      MaterialButton bttnAdd = ViewBindings.findChildViewById(rootView, id);
      if (bttnAdd == null) {
        break missingId;
      }

      id = R.id.bttnChose;
      MaterialButton bttnChose = ViewBindings.findChildViewById(rootView, id);
      if (bttnChose == null) {
        break missingId;
      }

      // The root is cast here, after six lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only once those first six ids were found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.content;
      NestedViewPagerCoordinator content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // dummyVertivalSpacer and dummyVertivalSpacerMore are typed as plain View, so any widget
      // under these ids passes.
      id = R.id.dummyVertivalSpacer;
      View dummyVertivalSpacer = ViewBindings.findChildViewById(rootView, id);
      if (dummyVertivalSpacer == null) {
        break missingId;
      }

      id = R.id.dummyVertivalSpacerMore;
      View dummyVertivalSpacerMore = ViewBindings.findChildViewById(rootView, id);
      if (dummyVertivalSpacerMore == null) {
        break missingId;
      }

      // gRoletabVisibilityController and guideline are required even though the binding keeps
      // neither.
      id = R.id.gRoletabVisibilityController;
      Group gRoletabVisibilityController = ViewBindings.findChildViewById(rootView, id);
      if (gRoletabVisibilityController == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageView_filterAppliedIndicator;
      ImageView imageViewFilterAppliedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFilterAppliedIndicator == null) {
        break missingId;
      }

      id = R.id.imageView_filterButton;
      ImageView imageViewFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFilterButton == null) {
        break missingId;
      }

      id = R.id.imageview_backButton;
      ImageView imageviewBackButton = ViewBindings.findChildViewById(rootView, id);
      if (imageviewBackButton == null) {
        break missingId;
      }

      id = R.id.infoView;
      InfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.ivPlusDecorator;
      ImageView ivPlusDecorator = ViewBindings.findChildViewById(rootView, id);
      if (ivPlusDecorator == null) {
        break missingId;
      }

      id = R.id.loadingView;
      StandardLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.newDisclaimerView;
      NewDisclaimerView newDisclaimerView = ViewBindings.findChildViewById(rootView, id);
      if (newDisclaimerView == null) {
        break missingId;
      }

      id = R.id.productListRecycler;
      View productListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (productListRecycler == null) {
        break missingId;
      }
      // The nested binding also checks that the included layout has all its own required views.
      WRecyclerBinding binding_productListRecycler = WRecyclerBinding.bind(productListRecycler);

      // roletabAndTagsContainer, textView_goodsCount and titleContainer are further required
      // lookups whose views are not kept.
      id = R.id.roletabAndTagsContainer;
      ConstraintLayout roletabAndTagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (roletabAndTagsContainer == null) {
        break missingId;
      }

      id = R.id.search;
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tagsRecyclerView;
      RecyclerView tagsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagsRecyclerView == null) {
        break missingId;
      }

      id = R.id.textView_banner;
      TextView textViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (textViewBanner == null) {
        break missingId;
      }

      id = R.id.textView_categoryName;
      TextView textViewCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (textViewCategoryName == null) {
        break missingId;
      }

      id = R.id.textView_goodsCount;
      TextView textViewGoodsCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewGoodsCount == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      ConstraintLayout toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // These last three are checked after every other id, so a layout lacking one of them is
      // reported only when all earlier ids are present.
      id = R.id.buttonSort;
      Button buttonSort = ViewBindings.findChildViewById(rootView, id);
      if (buttonSort == null) {
        break missingId;
      }

      id = R.id.categoryNameSeparator;
      View categoryNameSeparator = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameSeparator == null) {
        break missingId;
      }

      id = R.id.imageView_banner;
      ImageView imageViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBanner == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; several neighbouring
      // parameters share a type (View, ImageView, TextView), so a swap would still compile and
      // silently mix up fields.
      return new FrProductListBinding(root, dummyVertivalSpacer,
          dummyVertivalSpacerMore, imageViewFilterAppliedIndicator, imageViewFilterButton,
          imageviewBackButton, loadingView, newDisclaimerView, binding_productListRecycler,
          search, tagsRecyclerView, textViewBanner, textViewCategoryName, toolbarTitle, infoView,
          toolbarView, buttonSort, categoryNameSeparator, imageViewBanner);
    }
    // getResourceName gives a package:type/entry string, so a missing R.id.search would be
    // reported with a name ending in id/search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
