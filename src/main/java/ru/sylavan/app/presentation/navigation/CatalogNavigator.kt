package ru.sylavan.app.presentation.navigation

import ru.sylavan.app.extension.defaultNavOptions
import androidx.navigation.NavController as j_2
import androidx.navigation.NavOptions as t_2
import androidx.navigation.Navigator as w_2
import androidx.navigation.fragment.FragmentNavigatorExtras
import ru.sylavan.app.R
import ru.sylavan.app.domain.analytics.EcomAnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.extension.setFadeAnim
import ru.sylavan.app.presentation.main.catalog.productlist.ProductListParameters
import ru.sylavan.app.presentation.search.ds.SearchMode

/**
 * Navigation contract for catalog, product and search screens; keys below name the arguments those
 * screens read.
 */
interface CatalogNavigator {

    companion object {
        const val KEY_CATEGORY_ID = "categoryId"
        const val KEY_CATEGORY_INFO = "categoryInfo"
        const val KEY_SEARCH_QUERY = "searchQuery"
        const val KEY_SEARCH_MODE = "searchMode"
        const val KEY_PRODUCT_LIST_PARAMETERS = "productListParameters"
        const val KEY_ONLY_TOP_INSETS = "onlyTopInsets"
    }

    fun navigateToProductList(
        navController: j_2,
        onlyTopInsets: Boolean = false,
        parameters: ProductListParameters,
        previousScreen: EcomScreen? = null,
        navOptions: t_2? = null,
    )

    /**
     * Popping inclusively removes the combo offer screen itself, so back skips it instead of
     * returning to it.
     */
    fun navigateFromNotFoundComboToTallaRioList(
        navController: j_2,
        previousScreen: EcomScreen? = null,
        // fade animation, popping up to the combo offer screen inclusively
        navOptions: t_2 = t_2.Builder().setFadeAnim()
            .setPopUpTo(R.id.combo_offer_fragment, true)
            .build(),
    )

    fun navigateFromCatalogToProduct(
        navController: j_2,
        productId: String,
        productName: String,
        appliedFilterData: EcomAnalyticsInteractor.AppliedFilters? = null,
        searchHintData: EcomAnalyticsInteractor.SearchHintData? = null,
        previousScreen: EcomScreen? = null,
        navOptions: t_2 = defaultNavOptions(),
        isFromHome: Boolean = false,
        searchQuery: String? = null,
    )

    /**
     * Defaults pop up to and including the search destination, keeping one search screen on the
     * back stack when search is reopened from within it. Empty categoryId and searchQuery are the
     * defaults; extras carry the navigator extras for the transition and have no default.
     */
    fun navigateFromCatalogToSearch(
        navController: j_2,
        categoryId: String = "",
        searchQuery: String = "",
        mode: SearchMode,
        previousScreen: EcomScreen? = null,
        // fade animation, popping up to the search screen inclusively
        navOptions: t_2 = t_2.Builder().setFadeAnim()
            .setPopUpTo(R.id.search, true)
            .build(),
        extras: w_2.Extras = FragmentNavigatorExtras(),
    )

    fun navigateFromCatalogToOblevex(
        navController: j_2,
        previousScreen: EcomScreen? = null,
        navOptions: t_2? = null,
    )

    fun navigateFromCatalogToAlreadyBought(
        navController: j_2,
        previousScreen: EcomScreen? = null,
        navOptions: t_2? = null,
    )

    fun navigateToSecondLevel(
        navController: j_2,
        category: ru.sylavan.app.domain.model.Category,
        fromScreen: EcomScreen? = null,
    )
}
