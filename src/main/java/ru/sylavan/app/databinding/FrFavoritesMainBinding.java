/*
 * Binds the fr_favorites_main layout to 25 final fields: the root ConstraintLayout, its toolbar,
 * filter, list, loading, info, error and login views, and a nested WRecyclerBinding for the
 * mainRecycler include. The two inflate overloads inflate the layout and hand the root to bind.
 * bind looks up 25 ids in a fixed order and casts each to its expected type. It fails on the first
 * absent id with a NullPointerException naming it. Every view is reached through the returned
 * instance; only the factory methods are static.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.custom.view.NewDisclaimerView;
import ru.sylavan.app.presentation.widget.InfoView;
import ru.sylavan.app.presentation.widget.SearchView;
import ru.sylavan.app.presentation.widget.StandardLoadingView;

import androidx.viewbinding.ViewBinding;

public final class FrFavoritesMainBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final ConstraintLayout actionsContainer;

  public final AppCompatTextView addAllProductButton;

  public final AppBarLayout appBarLayout;

  public final CoordinatorLayout contentFavorite;

  public final RecyclerView favoriteTagsRecyclerView;

  public final ImageView filterButton;

  public final InfoView fullscreenInfoView;

  public final TextView fullscreenInfoViewHeader;

  /**
   * Bound from id imageView_filterAppliedIndicator, so the field name differs from the id.
   * Likewise buttonBack, categoryNameText and productCountText come from imageview_buttonBack,
   * textView_categoryName and textView_productCount.
   */
  public final ImageView filterAppliedIndicator;

  public final ImageView buttonBack;

  public final StandardLoadingView loadingView;

  /**
   * Nested binding built by WRecyclerBinding.bind from the view with id mainRecycler, rather than
   * the raw view itself.
   */
  public final WRecyclerBinding mainRecycler;

  public final NewDisclaimerView newDisclaimerView;

  public final SearchView search;

  public final ImageView sortingTag;

  public final TextView categoryNameText;

  public final TextView productCountText;

  public final TextView toolbarTitle;

  public final InfoView errorInfoView;

  /**
   * Held as a plain View: bind takes whatever view carries errorBackground without a type cast,
   * and the same holds for loginButton, so a class change in the layout cannot fail for these two.
   */
  public final View errorBackground;

  public final TextView unauthorizedTitle;

  public final View loginButton;

  public final ConstraintLayout headerLayout;

  public final ConstraintLayout filtersLayout;

  /**
   * Stores the views exactly as passed, with no null checks; the guarantee that all are present
   * comes only from going through bind.
   */
  public FrFavoritesMainBinding(ConstraintLayout rootView,
      ConstraintLayout actionsContainer,
      AppCompatTextView addAllProductButton, AppBarLayout appBarLayout,
      CoordinatorLayout contentFavorite, RecyclerView favoriteTagsRecyclerView,
      ImageView filterButton, InfoView fullscreenInfoView,
      TextView fullscreenInfoViewHeader, ImageView filterAppliedIndicator,
      ImageView buttonBack, StandardLoadingView loadingView,
      WRecyclerBinding mainRecycler, NewDisclaimerView newDisclaimerView,
      SearchView search, ImageView sortingTag,
      TextView categoryNameText, TextView productCountText,
      TextView toolbarTitle, InfoView errorInfoView, View errorBackground, TextView unauthorizedTitle, View loginButton, ConstraintLayout headerLayout, ConstraintLayout filtersLayout) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.addAllProductButton = addAllProductButton;
    this.appBarLayout = appBarLayout;
    this.contentFavorite = contentFavorite;
    this.favoriteTagsRecyclerView = favoriteTagsRecyclerView;
    this.filterButton = filterButton;
    this.fullscreenInfoView = fullscreenInfoView;
    this.fullscreenInfoViewHeader = fullscreenInfoViewHeader;
    this.filterAppliedIndicator = filterAppliedIndicator;
    this.buttonBack = buttonBack;
    this.loadingView = loadingView;
    this.mainRecycler = mainRecycler;
    this.newDisclaimerView = newDisclaimerView;
    this.search = search;
    this.sortingTag = sortingTag;
    this.categoryNameText = categoryNameText;
    this.productCountText = productCountText;
    this.toolbarTitle = toolbarTitle;
    this.errorInfoView = errorInfoView;
    this.errorBackground = errorBackground;
    this.unauthorizedTitle = unauthorizedTitle;
    this.loginButton = loginButton;
    this.headerLayout = headerLayout;
    this.filtersLayout = filtersLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-derived layout params and is never attached.
   */
  public static FrFavoritesMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets it shape the root's layout params without
   * attaching. The explicit addView does the attaching, so parent must be non-null when
   * attachToParent is true.
   */
  public static FrFavoritesMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fr_favorites_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FrFavoritesMainBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported below.
    int id;
    missingId: {
      // Lookup order decides which id is reported. If both appBarLayout and search are absent, the
      // block exits at appBarLayout and only that name appears in the exception.
      id = R.id.actionsContainer;
      // A view found under this id but of another class throws ClassCastException here rather than
      // the missing-view error; the same applies to every cast lookup below.
      ConstraintLayout actionsContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.addAllProductButton;
      AppCompatTextView addAllProductButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (addAllProductButton == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.contentFavorite;
      CoordinatorLayout contentFavorite = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFavorite == null) {
        break missingId;
      }

      id = R.id.favoriteTagsRecyclerView;
      RecyclerView favoriteTagsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (favoriteTagsRecyclerView == null) {
        break missingId;
      }

      id = R.id.filterButton;
      ImageView filterButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.fullscreenInfoView;
      InfoView fullscreenInfoView = (InfoView) ViewBindings.findChildViewById(rootView, id);
      if (fullscreenInfoView == null) {
        break missingId;
      }

      id = R.id.fullscreenInfoViewHeader;
      TextView fullscreenInfoViewHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fullscreenInfoViewHeader == null) {
        break missingId;
      }

      id = R.id.imageView_filterAppliedIndicator;
      ImageView filterAppliedIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (filterAppliedIndicator == null) {
        break missingId;
      }

      id = R.id.imageview_buttonBack;
      ImageView buttonBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.loadingView;
      StandardLoadingView loadingView = (StandardLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.mainRecycler;
      // Fetched as a plain View because it is the root of an included layout. It is handed to
      // WRecyclerBinding.bind only after the null check, so a missing include is reported under
      // mainRecycler.
      View mainRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mainRecycler == null) {
        break missingId;
      }
      WRecyclerBinding binding_mainRecycler = WRecyclerBinding.bind(mainRecycler);

      id = R.id.newDisclaimerView;
      NewDisclaimerView newDisclaimerView = (NewDisclaimerView) ViewBindings.findChildViewById(rootView, id);
      if (newDisclaimerView == null) {
        break missingId;
      }

      id = R.id.search;
      SearchView search = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.sortingTag;
      ImageView sortingTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sortingTag == null) {
        break missingId;
      }

      id = R.id.textView_categoryName;
      TextView categoryNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryNameText == null) {
        break missingId;
      }

      id = R.id.textView_productCount;
      TextView productCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productCountText == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.errorInfoView;
      InfoView errorInfoView = (InfoView) ViewBindings.findChildViewById(rootView, id);
      if (errorInfoView == null) {
        break missingId;
      }

      id = R.id.errorBackground;
      View errorBackground = ViewBindings.findChildViewById(rootView, id);
      if (errorBackground == null) {
        break missingId;
      }

      id = R.id.unauthorizedTitle;
      TextView unauthorizedTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unauthorizedTitle == null) {
        break missingId;
      }

      id = R.id.loginButton;
      View loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.filtersLayout;
      ConstraintLayout filtersLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (filtersLayout == null) {
        break missingId;
      }

      // toolbarView must be present and be a ConstraintLayout, but it is dropped after this check
      // and has no field.
      id = R.id.toolbarView;
      ConstraintLayout toolbarView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // The root cast comes last, so a root of the wrong class is detected only after all 25
      // lookups succeed.
      return new FrFavoritesMainBinding((ConstraintLayout) rootView, actionsContainer,
          addAllProductButton, appBarLayout, contentFavorite, favoriteTagsRecyclerView, filterButton,
          fullscreenInfoView, fullscreenInfoViewHeader, filterAppliedIndicator, buttonBack,
          loadingView, binding_mainRecycler, newDisclaimerView, search, sortingTag,
          categoryNameText, productCountText, toolbarTitle, errorInfoView, errorBackground, unauthorizedTitle, loginButton, headerLayout, filtersLayout);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null. The local
    // String may share the label's name because Java keeps labels and variables in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name in package:type/entry form, for example one
    // ending in id/sortingTag when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
