/*
 * Declares navigation into and around shopping lists: the lists, a list's settings, search, orders
 * and product pages. The first two methods default navOptions to null rather than to
 * defaultNavOptions(), so a caller passing nothing supplies no options at all. Search builds its
 * own options.
 */
package ru.sylavan.app.presentation.navigation

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import ru.sylavan.app.extension.defaultNavOptions
import ru.sylavan.app.R
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.ShoppingList
import ru.sylavan.app.extension.setHorizontalOnlyInAnim
import ru.sylavan.app.presentation.search.ds.SearchMode

interface ShoppingListNavigator {

    fun navigateToShoppingLists(
        navController: NavController,
        productToCopyId: String? = null,
        navOptions: NavOptions? = null
    )

    fun navigateToShoppingListSettings(
        navController: NavController,
        shoppingList: ShoppingList,
        navOptions: NavOptions? = null
    )

    fun navigateToSearchFromSp(
        navController: NavController,
        mode: SearchMode,
        previousScreen: EcomScreen? = null,
        navOptions: NavOptions = NavOptions.Builder()
            .setHorizontalOnlyInAnim()
            .setPopUpTo(R.id.search, true).build()
    )

    fun navigateFromOrderToOnlineOrder(
        navController: NavController,
        orderId: String,
        previousScreen: EcomScreen? = null,
        navOptions: NavOptions = defaultNavOptions()
    )

    fun navigateToOrderFromCard(
        navController: NavController,
        previousScreen: EcomScreen? = null,
        navOptions: NavOptions = defaultNavOptions()
    )

    /**
     * Takes the product name as well as its id, so both reach the product screen together.
     */
    fun navigateFromShoppingListToProduct(
        navController: NavController,
        productId: String,
        productName: String,
        previousScreen: EcomScreen? = null,
        navOptions: NavOptions = defaultNavOptions()
    )

    companion object {
        const val KEY_SHOPPING_LIST_ID = "shoppingListId"
        const val KEY_SHOPPING_LIST = "shoppingList"
        // The key text is "productId", not a name derived from the constant. Readers of
        // productToCopyId must go through this constant rather than a literal.
        const val KEY_PRODUCT_TO_COPY = "productId"
    }
}
