/*
 * Declares the contract for navigating from catalog screens to product lists, search, product
 * details and deeper category levels, with string key constants and a NavController passed in to
 * every method. Each default NavOptions or Extras is built on every call that omits it, and
 * implementations cannot declare defaults of their own.
 */
package ru.sylavan.app.presentation.navigation

import ru.sylavan.app.extension.defaultNavOptions
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigatorExtras
import ru.sylavan.app.R
import ru.sylavan.app.domain.analytics.EcomAnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.extension.setFadeAnim
import ru.sylavan.app.presentation.main.catalog.productlist.ProductListParameters
import ru.sylavan.app.presentation.search.ds.SearchMode

interface CatalogNavigator {

    companion object {
        const val KEY_CATEGORY_ID = "categoryId"
        const val KEY_CATEGORY_INFO = "categoryInfo"
        const val KEY_SEARCH_QUERY = "searchQuery"
        const val KEY_SEARCH_MODE = "searchMode"
        const val KEY_PRODUCT_LIST_PARAMETERS = "productListParameters"
        const val KEY_ONLY_TOP_INSETS = "onlyTopInsets"
    }

    /**
     * parameters is required but follows the defaulted onlyTopInsets, so a caller skipping
     * onlyTopInsets must name it, as in parameters = p.
     */
    fun navigateToProductList(
        navController: NavController,
        onlyTopInsets: Boolean = false,
        parameters: ProductListParameters,
        previousScreen: EcomScreen? = null,
        navOptions: NavOptions? = null,
    )

    /**
     * Passing any navOptions replaces this whole default, so a caller who wants the same pop-up-to
     * must set it again.
     */
    fun navigateFromNotFoundComboToTallaRioList(
        navController: NavController,
        previousScreen: EcomScreen? = null,
        // fade animation, popping up to the combo offer screen inclusively
        navOptions: NavOptions = NavOptions.Builder().setFadeAnim()
            .setPopUpTo(R.id.combo_offer_fragment, true)
            .build(),
    )

    /**
     * isFromHome and searchQuery come after navOptions, so setting them while keeping the default
     * navOptions needs named arguments.
     */
    fun navigateFromCatalogToProduct(
        navController: NavController,
        productId: String,
        productName: String,
        appliedFilterData: EcomAnalyticsInteractor.AppliedFilters? = null,
        searchHintData: EcomAnalyticsInteractor.SearchHintData? = null,
        previousScreen: EcomScreen? = null,
        navOptions: NavOptions = defaultNavOptions(),
        isFromHome: Boolean = false,
        searchQuery: String? = null,
    )

    /**
     * mode is the only required argument besides navController. The default extras carry no shared
     * elements, and a custom navOptions drops the pop-up-to the search screen.
     */
    fun navigateFromCatalogToSearch(
        navController: NavController,
        categoryId: String = "",
        searchQuery: String = "",
        mode: SearchMode,
        previousScreen: EcomScreen? = null,
        // fade animation, popping up to the search screen inclusively
        navOptions: NavOptions = NavOptions.Builder().setFadeAnim()
            .setPopUpTo(R.id.search, true)
            .build(),
        extras: Navigator.Extras = FragmentNavigatorExtras(),
    )

    fun navigateFromCatalogToOblevex(
        navController: NavController,
        previousScreen: EcomScreen? = null,
        navOptions: NavOptions? = null,
    )

    fun navigateFromCatalogToAlreadyBought(
        navController: NavController,
        previousScreen: EcomScreen? = null,
        navOptions: NavOptions? = null,
    )

    /**
     * The origin parameter is named fromScreen here, not previousScreen, so named calls copied
     * from the other methods will not compile.
     */
    fun navigateToSecondLevel(
        navController: NavController,
        category: ru.sylavan.app.domain.model.Category,
        fromScreen: EcomScreen? = null,
    )
}
